package com.fenrerix.perf.io;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Measure the writing of text with a BufferedWriter over a MaskedStreamWriter,
 * which writes each char as one byte.
 */
public class CharWriterDemo4 {

    public static long main(String[] lines) throws IOException {
        long start = System.currentTimeMillis();
        BufferedWriter out = new BufferedWriter(new MaskedStreamWriter(new BufferedOutputStream(new FileOutputStream("CharWriterDemo.tmp")), 0xFF));
        for (int i=0; i<lines.length; i++) {
            out.write(lines[i]);
            out.write('\n');
        }
        out.close();
        return System.currentTimeMillis() - start;
    }
}
