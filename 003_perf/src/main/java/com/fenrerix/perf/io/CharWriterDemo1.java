/*
 * Writes each line plus '\n' to CharWriterDemo.tmp, in the working directory, through a FileWriter
 * using the default charset, and returns the elapsed milliseconds including the close.
 */
package com.fenrerix.perf.io;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Measure the writing of text with an unbuffered FileWriter.
 */
public class CharWriterDemo1 {

    public static long main(String[] lines) throws IOException {
        long start = System.currentTimeMillis();
        Writer out = new FileWriter("CharWriterDemo.tmp");
        for (int i=0; i<lines.length; i++) {
            out.write(lines[i]);
            out.write('\n');
        }
        out.close();
        return System.currentTimeMillis() - start;
    }
}
