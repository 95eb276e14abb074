package com.fenrerix.perf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copy a file byte by byte on unbuffered streams.
 */
public class FileCopyDemo1 {

    /**
     * Measure the time to copy a file.
     *
     * @param args source and target file
     * @throws IOException
     */
    public static long main(String[] args) throws IOException {
        long start = System.currentTimeMillis();
        InputStream in = new FileInputStream(args[0]);
        OutputStream out = new FileOutputStream(args[1]);
        int b;
        // Every read and every write is a call to the operating system.
        while ((b = in.read()) != -1) {
            out.write(b);
        }
        in.close();
        out.close();
        return System.currentTimeMillis() - start;
    }
}
