package com.fenrerix.perf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copy a file through an 8 KB array on unbuffered streams.
 */
public class FileCopyDemo3 {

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
        byte[] buf = new byte[8192];
        int read;
        while ((read = in.read(buf)) != -1) {
            out.write(buf, 0, read);
        }
        in.close();
        out.close();
        return System.currentTimeMillis() - start;
    }
}
