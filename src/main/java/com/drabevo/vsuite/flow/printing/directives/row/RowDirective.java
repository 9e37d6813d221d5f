/*
 * Velocity line directive named row that writes one line of fixed-width columns. The first
 * argument is a column spec string parsed by ColumnSpecs.from, and each later argument is one
 * cell's text. Every cell is padded or cut to its column width, and a newline ends the row.
 */
package com.drabevo.vsuite.flow.printing.directives.row;

import com.drabevo.vsuite.flow.printing.directives.AbstractDirective;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.lang3.StringUtils;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.runtime.parser.node.Node;

public class RowDirective extends AbstractDirective {

    private static final String DIRECTIVE_NAME = "row";

    /**
     * Upper bound on the number of cell arguments read per row after the spec argument.
     */
    private static final int MAX_COLUMNS = 20;

    public String getName() {
        return DIRECTIVE_NAME;
    }

    public int getType() {
        return LINE;
    }

    public boolean render(InternalContextAdapter internalContextAdapter, Writer writer, Node node) throws IOException {
        final String columns = parseParameter(internalContextAdapter, node, 0, null, "Must specify columns, e.g. \"*,*r\"");

        final ColumnSpecs columnSpecs = ColumnSpecs.from(columns, internalContextAdapter);

        for (int idx = 0; idx < MAX_COLUMNS; idx++) {
            // Cells are arguments 1 onward, and the first missing one ends the row, so spec
            // columns beyond the last given text produce no output.
            final String text = parseParameter(internalContextAdapter, node, idx + 1, null, null);
            if (text == null) {
                break;
            }
            writer.write(formatColumn(text, columnSpecs, idx));
        }
        writer.write("\n");
        return true;
    }

    private String formatColumn(final String text, final ColumnSpecs columnSpecs, int idx) {
        final ColumnSpec columnSpec = columnSpecs.get(idx);
        int width;

        if (columnSpec.getWidth() == -1) {
            // A width of -1 marks a flexible column, which gets an integer share of what the fixed
            // columns leave. For example, total 32, fixed sum 10 and 4 columns of which 2 are
            // fixed gives (32 - 10) / 2 = 11.
            width = (columnSpecs.getTotalWidth() - columnSpecs.getSumFixedWidth()) / (columnSpecs.size() - columnSpecs.getCountFixedWidth());
        } else {
            width = columnSpec.getWidth();
        }

        if (text.length() > width) {
            return truncateColumn(text, columnSpec.getAlign(), width);
        }

        switch (columnSpec.getAlign()) {
            case "LEFT":
                return StringUtils.rightPad(text, width);
            case "RIGHT":
                return StringUtils.leftPad(text, width);
            case "CENTER":
            default:
                // When centering, an odd gap puts the extra space on the left: "ab" in width 5
                // gives offset 3, start 2 and end 1, so the result is "  ab ".
                int offset = width - text.length();

                int start = offset / 2;
                int end = offset / 2;

                if (offset % 2 > 0) {
                    start += 1;
                }

                return String.format("%s%s%s", StringUtils.repeat(' ', start), text, StringUtils.repeat(' ', end));
        }
    }

    /**
     * Only reached when text is longer than width, so offset is always positive here; any align
     * value other than LEFT or RIGHT centers.
     */
    private String truncateColumn(final String text, final String align, int width) {
        int offset = text.length() - width;
        switch (align) {
            case "LEFT":
                return text.substring(0, width); // cut from right
            case "RIGHT":
                return text.substring(offset); // cut from left
            case "CENTER":
            default:
                // When centering, an odd overflow drops the extra character on the right:
                // "abcdefg" in width 4 gives offset 3 and substring(1, 5), which is "bcde".
                int start = offset / 2;
                int end = offset / 2;
                if (offset % 2 > 0) {
                    return text.substring(start, text.length() - end - 1);
                } else {
                    return text.substring(start, text.length() - end);
                }
        }
    }
}
