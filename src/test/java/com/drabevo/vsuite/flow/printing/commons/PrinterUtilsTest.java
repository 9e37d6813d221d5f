/*
 * Pins PrinterUtils' helpers by example: date and time splitting, key cleanup, amount formatting,
 * map flattening and account masking.
 */
package com.drabevo.vsuite.flow.printing.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;

public class PrinterUtilsTest {

    private final PrinterUtils utils = new PrinterUtils();

    @Test
    public void splitsDateAndTime() {
        assertArrayEquals(new String[] {"31/12/2026", "09:45"}, utils.getDateTime("2026-12-31T09:45:10.000Z"));
    }

    @Test
    public void refinesKeysToTheirRunsOfLetters() {
        // ns1:Amount splits into the letter runs ns and Amount, each keeping the value; 123 has no
        // letters and is dropped.
        assertEquals(Map.of("ns", 5, "Amount", 5), utils.refineMap(Map.of("ns1:Amount", 5, "123", 7)));
    }

    @Test
    public void formatsAmounts() {
        assertEquals("12,345.67", utils.formatAmount("1234567"));
        // Strings count minor units: 12345 is 123.45; 50 becomes 0.5 with no trailing zero, while
        // zero and null give 0.00.
        assertEquals("123.45", utils.formatAmount("12345"));
        assertEquals("0.5", utils.formatAmount("50"));
        assertEquals("0.00", utils.formatAmount("0"));
        assertEquals("0.00", utils.formatAmount((String) null));
        assertEquals("1,234.50", utils.formatAmount(1234.5));
        assertEquals("0.5", utils.formatAmount(0.5));
        assertEquals("0.00", utils.formatAmount(0.0));
    }

    @Test
    public void flattensNestedMaps() {
        assertEquals(Map.of("a.b", 1, "c", "d"), utils.fromMap(Map.of("a", Map.of("b", 1), "c", "d")));
        assertNull(utils.fromMap(null));
    }

    @Test
    public void masksTheMiddleOfAnAccount() {
        // Positions 2 to 8 of the ten digits become six asterisks; a start past the end, as with 5
        // and 4, leaves the string unchanged.
        assertEquals("12******90", utils.maskAccountId("1234567890", 2, 8, 1));
        assertEquals("1234567890", utils.maskAccountId("1234567890", 5, 4, 1));
        assertEquals("", utils.maskAccountId("", 2, 8, 1));
    }
}
