package com.fenrerix.perf.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * TestMaskedStreamWriter.
 */
public class TestMaskedStreamWriter extends TestCase {

    /**
     * Tests, if a simple ASCII-String is properly converted using
     * {@link MaskedStreamWriter}.
     * @throws IOException should not be thrown
     */
    public void testValidConversion() throws IOException {
        String testString = "ASCII-String";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Every char of the test string is at most 0x7F, so nothing falls outside the mask. The
        // bytes must therefore decode as ASCII back to the same string.
        Writer ascii = new MaskedStreamWriter(stream, 0x7F);
        ascii.write(testString);
        ascii.close();
        ByteArrayInputStream instream = new ByteArrayInputStream(stream.toByteArray());
        InputStreamReader in = new InputStreamReader(instream, "ASCII");
        StringBuffer sb = new StringBuffer();
        int read;
        while ((read=in.read())!=-1) {
            sb.append((char)read);
        }
        Assert.assertTrue(testString.equals(sb.toString()));
    }

    /**
     * Tests, if an exception is thrown, when converting a string with non-ascii-characters
     * in ascii.
     * @throws IOException should not be thrown, when converting ascii to ascii
     */
    public void testInvalidConversion() throws IOException {
        // 0xF6 and 0xDB both set bit 0x80, which lies outside mask 0x7F. The test passes only if
        // write rejects them with IOException.
        String testString = "Non ASCII-String: \u00f6\u00db";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Writer ascii = new MaskedStreamWriter(stream, 0x7F);
        try {
            ascii.write(testString);
            Assert.fail("String should not have been converted.");
        } catch (IOException ioe) {
            ; // success
        }
        // Close is outside the try, so an IOException from close fails the test.
        ascii.close();
    }


    /**
     * Constructor.
     *
     * @param name name of the test
     */
    public TestMaskedStreamWriter(String name) {
        super(name);
    }

    /**
	 * Gets a suite of tests for all tests in this class.
	 * @return all runnable tests
	 */
	public static TestSuite suite() {
		return new TestSuite(TestMaskedStreamWriter.class);
	}

	/**
	 * Command line test runner.
	 * @param args command line arguments.
	 */
	public static void main(String[] args) {
		TestRunner.run(suite());
	}
}
