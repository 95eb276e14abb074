package com.fenrerix.perf.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * TestXtendedDataInputStream.
 */
public class TestXtendedDataInputStream extends TestCase {

    /**
     * Constructor.
     *
     * @param name name of the test
     */
    public TestXtendedDataInputStream(String name) {
        super(name);
    }

    /**
     * Read two bytes and compare, if they where read correctly as bits.
     * @throws Exception should not be thrown
     */
    public void testBit() throws Exception {
        // 0x00 then 0xFF gives 16 bits: eight false, then eight true. Each byte is uniform, so the
        // test does not depend on bit order within a byte.
        byte[] buf = new byte[] {(byte)0x00, (byte)0xFF};
        ByteArrayInputStream rawIn = new ByteArrayInputStream(buf);
        XtendedDataInputStream bitIn = new XtendedDataInputStream(rawIn);
        for (int i=0; i<16; i++) {
            boolean value = bitIn.readBit();
            Assert.assertEquals(value, (i>7 ? true : false));
        }
    }

    /**
     * Read two bytes one bit too much and compare, if the EOFException is thrown.
     * @throws Exception
     */
    public void testBitEOF() throws Exception {
        byte[] buf = new byte[] {(byte)0x00, (byte)0xFF};
        ByteArrayInputStream rawIn = new ByteArrayInputStream(buf);
        XtendedDataInputStream bitIn = new XtendedDataInputStream(rawIn);
        try {
            // Two bytes hold 16 bits, so the 17th readBit must throw EOFException.
            for (int i=0; i<17; i++) {
                bitIn.readBit();
            }
            Assert.fail("Expected EOFException");
        } catch (EOFException eof) {
            ; // as expected
        }
    }

    /**
     * Read two bytes, which become four halfbytes and compare, if they where read correctly.
     * @throws Exception should not be thrown
     */
    public void testHalfByte() throws Exception {
        byte[] buf = new byte[] {(byte)0x00, (byte)0xFF};
        ByteArrayInputStream rawIn = new ByteArrayInputStream(buf);
        XtendedDataInputStream halfByteIn = new XtendedDataInputStream(rawIn);
        // Each byte splits into two halfbytes: 0x00 gives 0 and 0, and 0xFF gives 15 and 15.
        Assert.assertEquals(0, halfByteIn.readHalfByte());
        Assert.assertEquals(0, halfByteIn.readHalfByte());
        Assert.assertEquals(15, halfByteIn.readHalfByte());
        Assert.assertEquals(15, halfByteIn.readHalfByte());
    }

    /**
     * Use XtendedDataOutputStream to write some halfbytes followed by
     * XtendedDataInputStream to see, if the bytes are read back into the halfbytes
     * correctly.
     * @throws Exception should not be thrown
     */
    public void testWithOutputStream() throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        XtendedDataOutputStream hout = new XtendedDataOutputStream(bout);
        // 13 halfbytes fill six bytes and half of a seventh. Flush must write that last partial
        // byte or the 13th read fails.
        for (int i=0; i<13; i++) hout.writeHalfByte(i);
        hout.flush();
        // Reads the exact bytes the writer produced, so both classes must agree on which halfbyte
        // of a byte comes first.
        ByteArrayInputStream rawIn = new ByteArrayInputStream(bout.toByteArray());
        XtendedDataInputStream halfByteIn = new XtendedDataInputStream(rawIn);
        // Only 13 reads are made, so the padding halfbyte in the seventh byte is never checked.
        for (int i=0; i<13; i++) Assert.assertEquals(i, halfByteIn.readHalfByte());
    }

    /**
     * Read two bytes, which become four halfbytes plus one and check, if
     * the -1 is received.
     * @throws Exception should not be thrown
     */
    public void testHalfByteEOF() throws Exception {
        byte[] buf = new byte[] {(byte)0x00, (byte)0xFF};
        ByteArrayInputStream rawIn = new ByteArrayInputStream(buf);
        XtendedDataInputStream halfByteIn = new XtendedDataInputStream(rawIn);
        for (int i=0; i<4; i++) halfByteIn.readHalfByte();
        // At end of data readHalfByte returns -1 instead of throwing, unlike readBit.
        Assert.assertTrue(halfByteIn.readHalfByte()==-1);
    }

    /**
	 * Gets a suite of tests for all tests in this class.
	 * @return all runnable tests
	 */
	public static TestSuite suite() {
		return new TestSuite(TestXtendedDataInputStream.class);
	}

	/**
	 * Command line test runner.
	 * @param args command line arguments.
	 */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}
}
