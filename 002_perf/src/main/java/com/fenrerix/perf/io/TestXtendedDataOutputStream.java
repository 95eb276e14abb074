package com.fenrerix.perf.io;

import java.io.ByteArrayOutputStream;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * TestXtendedDataOutputStream.
 */
public class TestXtendedDataOutputStream extends TestCase {


    /**
     * Constructor.
     *
     * @param name name of the test
     */
    public TestXtendedDataOutputStream(String name) {
        super(name);
    }

    /**
     * Writes 16 bits to fill exactly two bytes and compares the values of the two bytes
     * to the expected result (all bits of the second byte should be set)
     * @throws Exception in case of problems with the stream
     */
    public void testBitSimple() throws Exception {
        ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
        XtendedDataOutputStream bitOut = new XtendedDataOutputStream(rawOut);
        for (int i=0; i<16; i++) {
            // Bits 0 to 7 are false and bits 8 to 15 true, giving 0x00 then 0xFF. As a signed Java
            // byte, 0xFF is -1.
            boolean bit = (i>7 ? true : false);
            bitOut.writeBit(bit);
        }
        bitOut.flush();
        byte[] buf = rawOut.toByteArray();
        Assert.assertEquals(0, (int)buf[0]);
        Assert.assertEquals(-1, (int)buf[1]);
    }

    /**
     * Writes 20 bits and flushes them to three bytes. Compares the values of the three bytes
     * to the expected result (all bits should be set where intended, the rest of the last byte
     * is flushed as zeros).
     * @throws Exception in case of problems with the stream
     */
    public void testBitFlush() throws Exception {
        ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
        XtendedDataOutputStream bitOut = new XtendedDataOutputStream(rawOut);
        // write 20 bits
        for (int i=0; i<20; i++) {
            boolean bit = (i>7 ? true : false);
            bitOut.writeBit(bit);
        }
        bitOut.flush();
        byte[] buf = rawOut.toByteArray();
        // 20 bits are two and a half bytes, so flush pads them out to a third byte.
        Assert.assertEquals(buf.length, 3);
        Assert.assertEquals(0, (int)buf[0]);
        Assert.assertEquals(-1, (int)buf[1]);
        // The last four true bits land in the low end of the third byte with zero fill above:
        // 00001111 = 15.
        Assert.assertEquals(15, (int)buf[2]);
    }

    /**
     * Writes four half bytes to fill exactly two bytes and compares the values of the two
     * bytes to the expected result (halfbytes 0xE as 1110 should result in bit pattern 11101110
     * and then 0xEE in byte space)
     * @throws Exception in case of problems with the stream
     */
    public void testHalfByteSimple() throws Exception {
        ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
        XtendedDataOutputStream bitOut= new XtendedDataOutputStream(rawOut);
        for (int i=0; i<4; i++) {
            bitOut.writeHalfByte(14);
        }
        // Four halfbytes end on a byte boundary, so flush has no partial byte to pad here.
        bitOut.flush();
        byte[] buf = rawOut.toByteArray();
        // 14 is 0xE. Two per byte give 0xEE = 238, which is -18 as a signed byte.
        Assert.assertEquals(-18, (int)buf[0]);
        Assert.assertEquals(-18, (int)buf[1]);
    }

    /**
     * Writes five half bytes to check, if the last half byte gets flushed
     * properly to three bytes. Compares the values of the three bytes
     * to the expected result (0xEEEEE should result in bit pattern 11101110 11101110 00001110
     * and then 0xEEEE0E in byte space)
     * @throws Exception in case of problems with the stream
     */
    public void testHalfByteFlush() throws Exception {
        ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
        XtendedDataOutputStream bitOut = new XtendedDataOutputStream(rawOut);
        for (int i=0; i<5; i++) {
            bitOut.writeHalfByte(14);
        }
        bitOut.flush();
        byte[] buf = rawOut.toByteArray();
        // Five halfbytes are two and a half bytes, so flush rounds up to three.
        Assert.assertEquals(buf.length, 3);
        Assert.assertEquals(-18, (int)buf[0]);
        Assert.assertEquals(-18, (int)buf[1]);
        // The fifth halfbyte is flushed alone into the low four bits with the high four zero: 0x0E
        // = 14.
        Assert.assertEquals(14, (int)buf[2]);
    }

    /**
	 * Gets a suite of tests for all tests in this class.
	 * @return all runnable tests
	 */
	public static TestSuite suite() {
		return new TestSuite(TestXtendedDataOutputStream.class);
	}

	/**
	 * Command line test runner.
	 * @param args command line arguments.
	 */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}
}
