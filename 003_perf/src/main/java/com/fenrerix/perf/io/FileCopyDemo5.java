package com.fenrerix.perf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Copy a file with channels through a direct ByteBuffer.
 */
public class FileCopyDemo5 {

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
        ByteBuffer buf = ByteBuffer.allocateDirect(8192);
        while (inChannel.read(buf) != -1) {
            // flip for writing what was read, then compact keeps any bytes not yet written.
            buf.flip();
            outChannel.write(buf);
            buf.compact();
        }
        // Write what compact kept after the last read.
        buf.flip();
        while (buf.hasRemaining()) {
            outChannel.write(buf);
        }
        in.close();
        out.close();
        return System.currentTimeMillis() - start;
    }
}
