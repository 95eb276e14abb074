package com.fenrerix.perf.io;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Measure the reading of a text file using a BufferedReader.
 */
public class CharReaderDemo1 {

    public static long main(String[] args) throws IOException {
        long start = System.currentTimeMillis();
        BufferedReader in = new BufferedReader(new FileReader("CharWriterDemo.tmp"));
        String line;
        // readLine strips line terminators and returns null only at end of file; lines are
        // discarded because only the time counts.
        while ((line = in.readLine()) != null) {
            // do nothing
        }
        in.close();
        return System.currentTimeMillis() - start;
    }
}
