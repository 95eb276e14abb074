/*
 * Writes the lines, each followed by '\n', through a BufferedWriter over FastStreamWriter into
 * CharWriterDemo.tmp and returns the elapsed milliseconds.
 */
package com.fenrerix.perf.io;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Measure the writing of text with a BufferedWriter over a FastStreamWriter.
 */
public class CharWriterDemo3 {

    public static long main(String[] lines) throws IOException {
        long start = System.currentTimeMillis();
        // The charset is fixed to ISO-8859-1, so the bytes do not depend on the platform default.
        BufferedWriter out = new BufferedWriter(new FastStreamWriter(new FileOutputStream("CharWriterDemo.tmp"), "ISO-8859-1"));
        for (int i=0; i<lines.length; i++) {
            out.write(lines[i]);
            out.write('\n');
        }
        // Closing flushes the buffer down the chain before the time is taken.
        out.close();
        return System.currentTimeMillis() - start;
    }
}
