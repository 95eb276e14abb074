/*
 * Times one copy of args[0] to args[1] by mapping the whole source read-only into memory and
 * writing that buffer to the target channel.
 */
package com.fenrerix.perf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Measure the time to copy a file with mapped bytebuffer
 */
public class FileCopyDemo8 {

    public static long main(String[] args) throws IOException {
        long start = System.currentTimeMillis();
        FileInputStream   in = new FileInputStream(args[0]);
        FileOutputStream out = new FileOutputStream(args[1]);
        FileChannel inChannel  = in.getChannel();
        FileChannel outChannel = out.getChannel();
        final MappedByteBuffer mbuf = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannel.size());
        // A write may take fewer bytes than remain, but each write advances the buffer's position,
        // so the loop resumes where it stopped.
        while (mbuf.hasRemaining()) {
            outChannel.write(mbuf);
        }
        in.close();
        out.close();
        return System.currentTimeMillis() - start;
    }
}
