/*
 * Compares reading a whole file with only querying its length and modification time. main writes
 * twelve temporary files made of a random 8 KB block repeated 1 to 12 times. For each timed file
 * it runs 10000 full reads and then 10000 metadata queries, and prints the total milliseconds for
 * each.
 */
package com.fenrerix.perf.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Compare reading a file with querying its length and modification time.
 */
public class LengthAndLastModifiedDemo {

    private static byte[] buf = new byte[8*1024];

    public static void main(String[] args) throws Exception {
        new Random().nextBytes(buf);
        final File[] file = new File[12];
        // i runs from 1 to 12, so file[k] holds k+1 blocks, from 8 KB up to 96 KB.
        for (int i = 1; i < file.length+1; i++) {
            file[i-1] = makeFile(i);
        }

        // Starts at index 5, so only files of 6 to 12 blocks (48 to 96 KB) are timed.
        for (int no = 5; no<file.length; no++) {
            System.out.println("size " + file[no].length()/1024 + "kb");
            long start = System.currentTimeMillis();
            for (int i=0; i<10000; i++) readFile(file[no]);
            // The printed figures are totals over 10000 calls, not means.
            System.out.println("readFile: " + (System.currentTimeMillis() - start));

            start = System.currentTimeMillis();
            for (int i=0; i<10000; i++) getLengthAndLastModified(file[no]);
            System.out.println("length/modified: " + (System.currentTimeMillis() - start));
        }
    }

    public static void getLengthAndLastModified(File file) throws IOException {
        // Both results are discarded; only the cost of the two queries is measured.
        file.length();
        file.lastModified();
    }

    public static void readFile(File file) throws IOException {
        final FileInputStream in = new FileInputStream(file);
        while (in.read(buf) != -1) {
            // do nothing
        }
        in.close();
    }

    private static File makeFile(int blocks) throws IOException {
        // blocks counts 8 KB blocks; the printed figure is in bytes.
        System.out.println("Writing file with size " + (1024 * 8 * blocks ));
        final File file = File.createTempFile("ResourceCacheDemo", ".tmp");
        final FileOutputStream out = new FileOutputStream(file);
        for (int i=0; i<blocks; i++) out.write(buf);
        out.close();
        return file;
    }

}
