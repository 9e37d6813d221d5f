package com.drabevo.vsuite.flow.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class IOUtil {

    /** The name under which flows' receipts find the Zanaco template. */
    public static final String ZANACO_RECEIPT = "zanaco";

    /**
     * Template name to template text, in TemplateParser's line format.
     */
    public static Map<String, String> getZanacoReceiptTemplates() {
        try (InputStream in = IOUtil.class.getResourceAsStream("zanaco-receipt.txt")) {
            return Map.of(ZANACO_RECEIPT, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
