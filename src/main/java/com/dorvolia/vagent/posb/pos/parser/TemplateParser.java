package com.dorvolia.vagent.posb.pos.parser;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a receipt template in lines of 32 columns, ${key} filled from the data (empty when
 * absent), each line laid out by the directive that it starts with.
 */
public class TemplateParser {

    private static final int WIDTH = 32;
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]*)}");

    private final Writer writer;
    private final List<String> directives;
    private final Map data;

    public TemplateParser(Writer writer, List<String> directives, Map data) {
        this.writer = writer;
        this.directives = directives;
        this.data = data;
    }

    public void parseTemplate(String template) throws IOException {
        Matcher matcher = PLACEHOLDER.matcher(template);
        StringBuffer filled = new StringBuffer();
        while (matcher.find()) {
            Object value = data.get(matcher.group(1));
            matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        matcher.appendTail(filled);

        for (String line : filled.toString().split("\n")) {
            String directive = directives.stream().filter(line::startsWith).findFirst().orElse("");
            String text = line.substring(directive.length());
            char fill = directive.endsWith("-") ? '-' : ' ';
            int gap = Math.max(0, WIDTH - text.length());
            switch (directive.length() < 3 ? "" : directive.substring(1, 3)) {
                // Left, centred or right, padded with spaces, or with '-' after #LT- and the like.
                case "LT":
                    writeLine(text + pad(gap, fill));
                    break;
                case "CT":
                    writeLine(pad(gap / 2, fill) + text + pad(gap - gap / 2, fill));
                    break;
                case "RT":
                    writeLine(pad(gap, fill) + text);
                    break;
                case "MT": // "label|value": the label left, the value right.
                    String[] labelValue = text.split("\\|", 2);
                    String value = labelValue.length > 1 ? labelValue[1] : "";
                    writeLine(labelValue[0] + pad(WIDTH - labelValue[0].length() - value.length(), fill) + value);
                    break;
                case "BF":
                    writeLine(pad(WIDTH, text.isEmpty() ? ' ' : text.charAt(0)));
                    break;
                case "NL": // #NL-n: n empty lines, one without n.
                    for (int n = text.isEmpty() ? 1 : Integer.parseInt(text.trim()); n > 0; n--) {
                        writeLine("");
                    }
                    break;
                default: // PT and any other line: as it is.
                    writeLine(text);
            }
        }
    }

    private void writeLine(String line) throws IOException {
        writer.write(line + "\n");
    }

    private static String pad(int count, char fill) {
        return String.valueOf(fill).repeat(Math.max(0, count));
    }
}
