/*
 * Round-trips bytes through HuffmanTree encode and decode on edge cases: empty input, and input
 * holding a single distinct byte value.
 */
package com.fenrerix.perf.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

public class TestHuffmanCoding extends TestCase {

    public void testEmpty() throws Exception {
        // Empty input must decode to zero bytes rather than fail.
        assertEquals(0, code(new byte[0]).length);
    }

    /**
     * One byte value gives a tree of one leaf, whose code has no bits.
     */
    public void testOneValue() throws Exception {
        byte[] data = new byte[1000];
        java.util.Arrays.fill(data, (byte)'a');
        byte[] decoded = code(data);
        // The decoded length must match exactly, not merely the byte values.
        assertEquals(data.length, decoded.length);
        for (int i = 0; i < data.length; i++) assertEquals('a', decoded[i]);
    }

    private static byte[] code(byte[] data) throws Exception {
        HuffmanTree tree = new HuffmanTree();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A single tree object does both the encoding and the decoding.
        tree.encode(data, 0, data.length, out);
        return tree.decode(new ByteArrayInputStream(out.toByteArray()));
    }
}
