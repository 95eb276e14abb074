/*
 * Streams the file's bytes through an IntegerSortPipe with FileChannel.transferTo, then pulls the
 * same number of bytes from the pipe into filename + ".sorted" with transferFrom, timing the run;
 * main sorts twice.
 */
package com.fenrerix.perf.datastructures;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class TelephoneNumberSort5 {

    public static void main(final String[] args) throws IOException {
        // this is the first warmup run
        sort(args[0]);
        System.gc();
        // and the real test
        sort(args[0]);
    }

    private static void sort(final String filename) throws IOException {
        final long start = System.currentTimeMillis();

        final FileChannel in = new FileInputStream(filename).getChannel();
        final int size = (int) in.size();
        long toTransfer = size;
        final IntegerSortPipe pipe = new IntegerSortPipe(8999999, 1000000);
        // transferTo may move fewer bytes than asked, so the loop resumes at the offset already
        // sent until all bytes have been passed.
        while (toTransfer > 0) {
            long v = in.transferTo((size - toTransfer), toTransfer, pipe);
            toTransfer -= v;
        }
        in.close();

        final FileChannel out = new FileOutputStream(filename + ".sorted").getChannel();
        toTransfer = size;
        while (toTransfer > 0) {
            // Writes at the file offset already filled, size - toTransfer.
            long v = out.transferFrom(pipe, (size - toTransfer), toTransfer);
            toTransfer -= v;
        }
        out.close();

        System.out.println((System.currentTimeMillis()-start) + "ms");

        pipe.close();
    }
}
