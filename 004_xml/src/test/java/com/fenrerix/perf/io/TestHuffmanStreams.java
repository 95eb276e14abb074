/*
 * Writes 301 bytes through HuffmanOutputStream in flushed pieces of 100, 200 and 1 byte. It then
 * expects HuffmanInputStream to return them as one run followed by end of stream.
 */
package com.fenrerix.perf.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

public class TestHuffmanStreams extends TestCase {

    /**
     * Each flush writes a coding of its own; they read back as one stream.
     */
    public void testBlocks() throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        HuffmanOutputStream out = new HuffmanOutputStream(bout);
        byte[] buf = new byte[300];
        // The values cycle through 0 to 6, so each block has a small alphabet.
        for (int i = 0; i < buf.length; i++) buf[i] = (byte)(i % 7);
        out.write(buf, 0, 100);
        out.flush();
        out.write(buf, 100, 200);
        out.flush();
        out.write(buf[1]);
        out.close();
        HuffmanInputStream in = new HuffmanInputStream(new ByteArrayInputStream(bout.toByteArray()));
        byte[] rbuf = new byte[400];
        // A single read must cross both block boundaries.
        assertEquals(301, in.read(rbuf));
        for (int i = 0; i < buf.length; i++) assertEquals(buf[i], rbuf[i]);
        // The last byte written is buf[1], which is 1.
        assertEquals(1, rbuf[300]);
        assertEquals(-1, in.read());
    }
}
