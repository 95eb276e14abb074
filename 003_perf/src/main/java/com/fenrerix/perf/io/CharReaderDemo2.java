/*
 * Times one line-by-line read of CharWriterDemo.tmp through a DataInputStream and returns the
 * elapsed milliseconds.
 */
package com.fenrerix.perf.io;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Measure the reading of a text file using a DataInputStream.
 */
public class CharReaderDemo2 {

    public static long main(String[] args) throws IOException {
        long start = System.currentTimeMillis();
        // readLine fetches one byte at a time, so the buffer keeps each byte from becoming a
        // separate file read.
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream("CharWriterDemo.tmp")));
        String line;
        while ((line = in.readLine()) != null) {
            // do nothing
        }
        in.close();
        return System.currentTimeMillis() - start;
    }
}
