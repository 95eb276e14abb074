/*
 * Round-trip tests for HuffmanTree. Bytes go through encode into an in-memory output stream. Those
 * bytes are then read back by decode on the same instance, which must return the original input.
 */
package com.fenrerix.perf.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests for HuffmanTree
 */
public class TestHuffmanTree extends TestCase {

    public TestHuffmanTree(String name) {
        super(name);
    }

    /**
     * Has no assertions; it passes as long as encoding four bytes does not throw.
     */
    public void testDummyEncode() throws Exception {
        HuffmanTree huffman = new HuffmanTree();
        byte[] plaintext = new byte[]{'T', 'E', 'S', 'T'};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        huffman.encode(plaintext, 0, plaintext.length, out);
    }

    public void testSimpleEncodeDecode() throws Exception {
        HuffmanTree huffman = new HuffmanTree();
        byte[] plaintext = new byte[]{'T', 'E', 'S', 'T'};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        huffman.encode(plaintext, 0, plaintext.length, out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        byte[] decodedPlaintext = huffman.decode(in);
        // Compares over the original length only; a decoded array shorter than the input fails
        // through an index exception.
        for (int i=0; i<plaintext.length; i++) {
            assertEquals(plaintext[i], decodedPlaintext[i]);
        }
    }

    public void testLargeEncodeDecode() throws Exception {
        HuffmanTree huffman = new HuffmanTree();

        Random rnd = new Random();
        // 102400 bytes filled from an unseeded Random, so each run encodes different data.
        byte[] plaintext = new byte[100*1024]; //100k
        rnd.nextBytes(plaintext);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        huffman.encode(plaintext, 0, plaintext.length, out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        byte[] decodedPlaintext = huffman.decode(in);
        for (int i=0; i<plaintext.length; i++) {
            assertEquals(plaintext[i], decodedPlaintext[i]);
        }
    }

    public static TestSuite suite() {
        return new TestSuite(TestHuffmanTree.class);
    }

    public static void main(final String args[]) {
        TestRunner.run(suite());
    }    

}
