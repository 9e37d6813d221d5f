/*
 * Checks each receipt directive TemplateParser accepts, with ${...} values filled from a fixed
 * map, against the exact 32-column text it writes.
 */
package com.dorvolia.vagent.posb.pos.parser;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TemplateParserTest {

    /**
     * The directive prefixes the parser is given; each line's layout follows which of these it
     * starts with.
     */
    private static final List<String> DIRECTIVES = List.of("PT", "#LT ", "#CT ", "#RT ", "#LT-", "#CT-", "#RT-", "#BF ", "#MT ", "#MT-", "#NL-");

    private static String parse(String template) throws Exception {
        StringWriter out = new StringWriter();
        new TemplateParser(out, DIRECTIVES, Map.of("name", "Ann", "amount", "12.50")).parseTemplate(template);
        return out.toString();
    }

    @Test
    public void eachDirectiveLaysOutItsLineIn32Columns() throws Exception {
        assertEquals("  as is ${\n", parse("PT  as is ${"));
        assertEquals("Ann                             \n", parse("#LT ${name}"));
        // Centering three characters in 32 leaves 29 spaces, split 14 before and 15 after.
        assertEquals("              Ann               \n", parse("#CT ${name}"));
        assertEquals("                             Ann\n", parse("#RT ${name}"));
        assertEquals("Ann-----------------------------\n", parse("#LT-${name}"));
        assertEquals("--------------Ann---------------\n", parse("#CT-${name}"));
        assertEquals("-----------------------------Ann\n", parse("#RT-${name}"));
        assertEquals("Amount                     12.50\n", parse("#MT Amount|${amount}"));
        assertEquals("Amount---------------------12.50\n", parse("#MT-Amount|${amount}"));
        assertEquals("================================\n", parse("#BF ="));
        // The number after #NL- counts newlines; with none, one is written.
        assertEquals("\n\n\n", parse("#NL-3"));
        assertEquals("\n", parse("#NL-"));
        // A missing variable becomes empty, leaving two spaces, and a line with no known directive
        // is kept as it is.
        assertEquals("Plain  line\n#XX kept\n", parse("Plain ${missing} line\n#XX kept"));
    }
}
