package com.dorvolia.vagent.posb.pos.writer;

import android.content.Context;
import android.os.RemoteException;

import com.usdk.apiservice.aidl.printer.UPrinter;

import java.io.IOException;
import java.io.Writer;

/**
 * Buffers the text written to it; flush() hands each line to the device's printer and prints.
 */
public class IngenicoUsdkWriter extends Writer {

    private final UPrinter printer;
    private final StringBuilder buffer = new StringBuilder();

    public IngenicoUsdkWriter(UPrinter printer, Context context) {
        this.printer = printer;
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        buffer.append(chars, offset, length);
    }

    @Override
    public void flush() throws IOException {
        String[] lines = buffer.toString().split("\n", -1);
        buffer.setLength(0);
        try {
            // The text after the last newline is a line only when it is not empty.
            for (int i = 0; i < lines.length; i++) {
                if (i < lines.length - 1 || !lines[i].isEmpty()) {
                    printer.addText(lines[i]);
                }
            }
            printer.startPrint();
        } catch (RemoteException e) {
            throw new IOException("The printer failed", e);
        }
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
