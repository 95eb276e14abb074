/*
 * Compares repeated reads of a file straight from disk with reads that go through a FileCache
 * backed by a RandomCache of size 10. main first writes four temporary files of random content. It
 * then times both read paths for each file at three levels of repetition and prints the mean
 * milliseconds per round for each path. Both read methods take their repeat count from the shared
 * iterations field, and both fill the shared readBuf.
 */
package com.fenrerix.perf.io;

import com.fenrerix.perf.datastructures.RandomCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Compare reading files directly with reading them through a FileCache.
 */
public class FileCacheDemo {

    private static Random rnd = new Random();

    /**
     * makeFile writes this array over and over, so each file is the same 1024 random bytes
     * repeated; main fills it once before any file is made.
     */
    private static byte[] buf = new byte[1024];
    /**
     * Both read paths read into this same 8192-byte array, so they move data in equal chunks.
     */
    private static byte[] readBuf = new byte[8192];
    /**
     * The outer loop in main sets this, and readFile and readCachedFile use it as the number of
     * reads per timed call.
     */
    private static int iterations;

    public static void main(String[] args) throws Exception {
        rnd.nextBytes(buf);
        final File[] file = new File[4];
        for (int i=0; i<file.length; i++) {
            // Sizes are 10^i KB, which gives 1, 10, 100 and 1000 KB.
            file[i] = makeFile((int) Math.pow(10, i));
        }

        // Runs with 10, 100 and 1000; the value 10000 ends the loop.
        for (iterations = 10; iterations < 10000; iterations *= 10) {
            System.out.println();
            System.out.println("Iterations: " + iterations);
            for (int i=0; i<file.length; i++) {
                long notCached = 0;
                long cached = 0;
                // Keeps the total reads per path at 10000, e.g. 1000 iterations gives 10 rounds
                // and 10 iterations gives 1000 rounds.
                int runIt = 10000/iterations;
                for (int j=0; j<runIt; j++) {
                    // A new cache per round means no round reuses a cache filled by an earlier
                    // round.
                    final FileCache cache = new FileCache(new RandomCache(10));
                    long start = System.currentTimeMillis();
                    readFile(file[i]);
                    notCached += System.currentTimeMillis() - start;
                    start = System.currentTimeMillis();
                    readCachedFile(cache, file[i]);
                    cached += System.currentTimeMillis() - start;
                }
                // Requests a collection between files so that garbage from one file's rounds is
                // less likely to land in the next file's timings.
                System.gc();
                System.out.println("not-cached " + (int) Math.pow(10, i) + ": " + notCached/runIt );
                System.out.println("cached     " + (int) Math.pow(10, i) + ": " + cached/runIt );
            }
        }
    }

    private static void readCachedFile(FileCache cache, File file) throws IOException {
        FileCache.Entry entry;
        InputStream in;
        for (int i=0; i<iterations; i++) {
            entry = cache.get(file);
            in = entry.getNewInputStream();
            while (in.read(readBuf) != -1) {
                // do nothing
            }
            in.close();
        }
    }

    private static void readFile(File file) throws IOException {
        InputStream in;
        for (int i=0; i<iterations; i++) {
            in = new BufferedInputStream(new FileInputStream(file));
            while (in.read(readBuf) != -1) {
                // do nothing
            }
            in.close();
        }
    }

    private static File makeFile(int sizeInKB) throws IOException {
        System.out.println("Writing file with size " + (1024 * sizeInKB ));
        final File file = File.createTempFile("ResourceCacheDemo", ".tmp");
        final FileOutputStream out = new FileOutputStream(file);
        for (int i=0; i<sizeInKB; i++) out.write(buf);
        out.close();
        return file;
    }
}
