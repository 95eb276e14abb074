/*
 * Checks two integer sorting pipes through the NIO channel interfaces. A shuffled file of distinct
 * ints goes into one pipe by transferTo and comes back by transferFrom, and it must come out
 * ascending. A second case feeds repeated values to the counting pipe and expects them back
 * sorted, each repeat kept, then end of stream.
 */
package com.fenrerix.perf.datastructures;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import junit.framework.TestCase;

/**
 * Test <code>IntegerSortPipe</code> and <code>IntegerSortPipe1</code> beyond one buffer.
 */
public class TestSortPipes extends TestCase {

    /**
     * TelephoneNumberSort5's path, in chunks of 1001 bytes so that ints are split both ways.
     */
    public void testTransfer() throws IOException {
        final int[] a = new int[3000];
        for (int i = 0; i < a.length; i++) {
            // The values are 1000000, 1000003, up to 1008997, all distinct; their offsets above
            // 1000000 run from 0 to 8997, below the 9000 passed to the pipe.
            a[i] = 1000000 + 3 * i;
        }
        Arrays.shuffle(a);
        // 3000 ints take 12000 bytes; the 4 spare bytes let the later read show that no more than
        // 12000 came back.
        final ByteBuffer buf = ByteBuffer.allocate(12004);
        for (int i = 0; i < a.length; i++) {
            buf.putInt(a[i]);
        }
        buf.flip();
        final File file = File.createTempFile("TestSortPipes", ".tmp");
        file.deleteOnExit();
        FileChannel ch = new FileOutputStream(file).getChannel();
        ch.write(buf);
        ch.close();
        final IntegerSortPipe pipe = new IntegerSortPipe(9000, 1000000);
        ch = new FileInputStream(file).getChannel();
        // Because 1001 mod 4 is 1, successive chunk ends fall 1, 2, 3 and then 0 bytes into an
        // int. pos grows by the count transferTo reports, which may be less than 1001.
        for (int pos = 0; pos < 12000; ) {
            pos += ch.transferTo(pos, 1001, pipe);
        }
        ch.close();
        // Opening with FileOutputStream truncates the file, so everything read afterwards must
        // have come out of the pipe.
        ch = new FileOutputStream(file).getChannel();
        for (int pos = 0; pos < 12000; ) {
            pos += ch.transferFrom(pipe, pos, 1001);
        }
        ch.close();
        ch = new FileInputStream(file).getChannel();
        buf.clear();
        // The pipe gives back exactly as many bytes as it took in.
        assertEquals(12000, ch.read(buf));
        ch.close();
        buf.flip();
        for (int i = 0; i < a.length; i++) {
            assertEquals(1000000 + 3 * i, buf.getInt());
        }
    }

    /**
     * The counting pipe gives a repeated value back as often as it went in, then -1.
     */
    public void testRepeats() throws IOException {
        final IntegerSortPipe1 pipe = new IntegerSortPipe1(5, 10);
        final ByteBuffer buf = ByteBuffer.allocate(20);
        buf.putInt(13).putInt(11).putInt(13).putInt(10).flip();
        pipe.write(buf);
        buf.clear();
        // 16 bytes is four ints, so both copies of 13 come back.
        assertEquals(16, pipe.read(buf));
        buf.flip();
        assertEquals(10, buf.getInt());
        assertEquals(11, buf.getInt());
        assertEquals(13, buf.getInt());
        assertEquals(13, buf.getInt());
        buf.clear();
        // Once every value has been read, the pipe reports end of stream.
        assertEquals(-1, pipe.read(buf));
    }
}
