package com.fenrerix.perf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * File copying by means of channels.
 */
public class FileCopyDemo6 {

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
        // transferTo may move fewer bytes than asked, so position advances and size shrinks until
        // all is copied; an empty source skips the loop.
        for (long size = inChannel.size(); size>0; size -= count) {
            count = inChannel.transferTo(position, size, outChannel);
            position += count;
        }
        // Closing the streams also closes the channels obtained from them.
        in.close();
        out.close();
        return System.currentTimeMillis() - start;
    }
}
