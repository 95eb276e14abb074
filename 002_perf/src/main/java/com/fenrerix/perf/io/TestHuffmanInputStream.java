package com.fenrerix.perf.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * TestHuffmanInputStream.
 */
public class TestHuffmanInputStream extends TestCase {

    /**
     * Constructor.
     *
     * @param name name of the test
     */
    public TestHuffmanInputStream(String name) {
        super(name);
    }

    /**
     * Read data with HuffmanInputStream in an array.
     * @throws Exception should not be thrown
     */
    public void testReadArrayWithHuffmanOutputStream() throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        HuffmanOutputStream out = new HuffmanOutputStream(bout);
        // 100*1024 = 102400 unseeded random bytes, so every run encodes different data with
        // near-even byte frequencies.
        byte[] buf = new byte[100*1024];
        Random rnd = new Random();
        rnd.nextBytes(buf);
        out.write(buf);
        // Closing before toByteArray() means the decoder sees the stream as it stands after the
        // encoder is done.
        out.close();
        byte[] rbuf = new byte[buf.length];
        HuffmanInputStream in = new HuffmanInputStream(new ByteArrayInputStream(bout.toByteArray()));
        in.read(rbuf);
        for (int i=0; i<buf.length; i++) {
            Assert.assertEquals(buf[i], rbuf[i]);
        }
    }

    /**
     * Read data with HuffmanInputStream byte-wise.
     * @throws Exception should not be thrown
     */
    public void testReadWithHuffmanOutputStream() throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        HuffmanOutputStream out = new HuffmanOutputStream(bout);
        byte[] buf = new byte[100*1024];
        Random rnd = new Random();
        rnd.nextBytes(buf);
        out.write(buf);
        out.close();
        HuffmanInputStream in = new HuffmanInputStream(new ByteArrayInputStream(bout.toByteArray()));
        for (int i=0; i<buf.length; i++) {
            // read() returns an int from 0 to 255. The cast folds it back to the signed byte
            // stored in buf, e.g. 200 becomes -56.
            Assert.assertEquals(buf[i], (byte)in.read());
        }
    }

    /**
     * Tests read of an array with a bigger set of sequential data.
     */
    public void testReadArrayWithHuffmanOutputStream2() throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        HuffmanOutputStream out = new HuffmanOutputStream(bout);
        byte[] buf = new byte[100*1024];
        // (byte)i cycles through 0..255, so each of the 256 values occurs exactly 400 times in
        // 102400 bytes.
        for (int i=0; i<buf.length; i++) buf[i] =(byte)i;
        out.write(buf);
        out.close();
        byte[] rbuf = new byte[buf.length];
        HuffmanInputStream in = new HuffmanInputStream(new ByteArrayInputStream(bout.toByteArray()));
        in.read(rbuf);
        for (int i=0; i<buf.length; i++) {
            Assert.assertEquals(buf[i], rbuf[i]);
        }
    }

    /**
	 * Gets a suite of tests for all tests in this class.
	 * @return all runnable tests
	 */
	public static TestSuite suite() {
		return new TestSuite(TestHuffmanInputStream.class);
	}

	/**
	 * Command line test runner.
	 * @param args command line arguments.
	 */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}
}
