package com.fenrerix.perf.io;

import java.io.IOException;

/**
 * Measure the reading of a text file.
 */
public class CharReaderDemo {

    public static void main(String[] args) throws IOException {
        // create the file that the readers read
        CharWriterDemo4.main(CharWriterDemo.getLines());
        int iterations = 40;
        long time = 0;
        System.out.println("CharReaderDemo1");
        // Each call re-reads the file written above and returns its elapsed milliseconds; the
        // printed figure is the integer mean of 40 runs.
        for (int i=0; i < iterations; i++) time+= CharReaderDemo1.main(null);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("CharReaderDemo2");
        for (int i=0; i < iterations; i++) time+= CharReaderDemo2.main(null);
        System.out.println(time / iterations);

    }
}
