package com.fenrerix.perf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copy a file using streams, or the shell's copy command on Windows.
 */
public class FileCopyDemo9 {

    /**
     * Evaluated once at class load; any os.name starting with "win", in any case, counts as
     * Windows.
     */
    private static final boolean windows = System.getProperty("os.name").toLowerCase().startsWith("win");

    /**
     * Measure the time to copy a file.
     *
     * @param args source and target file
     * @throws Exception
     */
    public static long main(String[] args) throws Exception {
        long start = System.currentTimeMillis();
        if (!windows) {
            InputStream in = new FileInputStream(args[0]);
            OutputStream out = new FileOutputStream(args[1]);
            byte[] buf = new byte[8192];
            int read;
            while ((read = in.read(buf)) != -1) {
                // Writes only the bytes actually read, so a short final chunk is copied exactly.
                out.write(buf, 0, read);
            }
            in.close();
            out.close();
        } else {
            // The array form passes the paths as separate arguments; /c runs the copy and exits,
            // /q turns echo off.
            final Process p = Runtime.getRuntime().exec(new String[] {"cmd.exe", "/q", "/c", "copy", args[0], args[1]});
            // Waiting makes the timing include the whole copy, not just the launch.
            p.waitFor();
        }
        return System.currentTimeMillis() - start;
    }
}
