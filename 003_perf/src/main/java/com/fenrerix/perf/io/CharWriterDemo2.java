/*
 * The loop is the same as in the unbuffered version, but characters collect in a BufferedWriter
 * and reach the FileWriter in blocks; the file is overwritten on each run.
 */
package com.fenrerix.perf.io;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Measure the writing of text with a BufferedWriter.
 */
public class CharWriterDemo2 {

    public static long main(String[] lines) throws IOException {
        long start = System.currentTimeMillis();
        BufferedWriter out = new BufferedWriter(new FileWriter("CharWriterDemo.tmp"));
        for (int i=0; i<lines.length; i++) {
            out.write(lines[i]);
            out.write('\n');
        }
        // Closing flushes the buffered remainder, so that final write falls inside the timing.
        out.close();
        return System.currentTimeMillis() - start;
    }
}
