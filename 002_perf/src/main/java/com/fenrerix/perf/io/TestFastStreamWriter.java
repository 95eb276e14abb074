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
 * TestFastStreamWriter.
 */
public class TestFastStreamWriter extends TestCase {

    /**
     * Tests, if a simple ASCII-String is properly converted using
     * {@link FastStreamWriter}.
     * @throws IOException should not be thrown
     */
    public void testValidConversion() throws IOException {
        String testString = "ASCII-String";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Decoding uses the same charset name as encoding, so equality means the writer's bytes
        // match what the platform ASCII decoder expects.
        Writer ascii = new FastStreamWriter(stream, "ASCII");
        ascii.write(testString);
        // Closing comes before toByteArray(), so the bytes are read only after the writer is done
        // with the stream.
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
     * Tests, if a string containing some chars in unicode range is properly converted using
     * {@link FastStreamWriter}.
     * @throws IOException should not be thrown
     */
    public void testUnicodeConversion() throws IOException {
        StringBuffer testStringBuffer = new StringBuffer();
        // 0x100 to 0x3FF gives 768 chars, each two bytes in UTF-8, so 1536 bytes. None are
        // surrogates, so each read() returns one whole char.
        for (char i=0x100; i<0x400; i++) testStringBuffer.append(i);
        String testString = testStringBuffer.toString();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Writer utf8 = new FastStreamWriter(stream, "UTF-8");
        utf8.write(testString);
        utf8.close();
        ByteArrayInputStream instream = new ByteArrayInputStream(stream.toByteArray());
        InputStreamReader in = new InputStreamReader(instream, "UTF-8");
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
        String testString = "Non ASCII-String: \u00f6\u00db";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Writer ascii = new FastStreamWriter(stream, "ASCII");
        try {

            ascii.write(testString);
            Assert.fail("String should not have been converted.");
        } catch (IOException ioe) {
            ; // success
        }
        // close sits outside the try, so an IOException from close still fails the test.
        ascii.close();
    }

    /**
     * Constructor.
     * @param name name of the test
     */
    public TestFastStreamWriter(String name) {
        super(name);
    }

    /**
      * Gets a suite of tests for all tests in this class.
      * @return all runnable tests
      */
    public static TestSuite suite() {
        return new TestSuite(TestFastStreamWriter.class);
    }

    /**
     * Command line test runner.
     * @param args command line arguments.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }
}
