package com.fenrerix.perf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Copy a file using channels.
 */
public class FileCopyDemo7 {

    /**
     * Measure the time to copy a file.
     *
     * @param args source and target file
     * @throws IOException
     */
    public static long main(String[] args) throws IOException {
        long start = System.currentTimeMillis();
        FileInputStream   in = new FileInputStream(args[0]);
        FileOutputStream out = new FileOutputStream(args[1]);
        FileChannel inChannel  = in.getChannel();
        FileChannel outChannel = out.getChannel();
        long position = 0;
        long count=0;
        for (long size = inChannel.size(); size>0; size -= count) {
            // position is the offset in the target file; reading starts at the source channel's
            // own position, which transferFrom advances.
            count = outChannel.transferFrom(inChannel, position, size);
            position += count;
        }
        in.close();
        out.close();
        return System.currentTimeMillis() - start;
    }
}
