package com.fenrerix.perf.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copy a file byte by byte on buffered streams.
 */
public class FileCopyDemo2 {

    /**
     * Measure the time to copy a file.
     *
     * @param args source and target file
     * @throws IOException
     */
    public static long main(String[] args) throws IOException {
        long start = System.currentTimeMillis();
        InputStream in = new BufferedInputStream(new FileInputStream(args[0]));
        OutputStream out = new BufferedOutputStream(new FileOutputStream(args[1]));
        int b;
        while ((b = in.read()) != -1) {
            out.write(b);
        }
        in.close();
        // Closing flushes what is left in the buffer.
        out.close();
        return System.currentTimeMillis() - start;
    }
}
