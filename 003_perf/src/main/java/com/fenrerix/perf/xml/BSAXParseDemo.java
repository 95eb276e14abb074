/*
 * Times repeated parsing of one XML document in four forms: BSAX-encoded with and without
 * ignorable whitespace, plain XML, and gzipped XML. main first builds the three derived forms as
 * temporary files from the file named by the first argument. It then requests a garbage
 * collection, pauses five seconds and runs the whole test set three times. Every parse hands its
 * events to a DefaultHandler, which discards them, so the timings cover reading and decoding only.
 * The static parser factory is shared by all methods and must be set in main before any of them
 * runs.
 */
package com.fenrerix.perf.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class BSAXParseDemo {

    private static SAXParserFactory factory;

    public static void main(String[] args) throws Exception {

        File file = new File(args[0]);
        factory = SAXParserFactory.newInstance();

        File bsaxFile = createBSAXFile(file);
        File bsaxWoWsFile = createBSAXFileWithoutWhitespace(file);
        File gzipxmlFile = createGZIPXMLFile(file);

        System.out.println("Created test files...");

        System.gc();
        Thread.sleep(5000);

        // Each timed loop parses the same file this many times, and the three outer rounds print
        // three sets of results.
        int iterations = 500;

        for (int j=0; j < 3; j++) {
            runTests(iterations, bsaxFile, file, gzipxmlFile, bsaxWoWsFile);
        }
    }

    /**
     * Runs each of the four parses twice in a row, each time as a loop of the given number of
     * calls, and prints the total milliseconds for each loop. It requests a garbage collection
     * between loops so that garbage from one loop is less likely to be collected during the next.
     */
    private static void runTests(int iterations, File bsaxFile, File file, File gzipxmlFile, File bsaxWoWsFile) throws Exception {
        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseBSAXFile(bsaxWoWsFile);
        System.out.println("parseBSAXFileWithoutWhitespace: " + (System.currentTimeMillis()-start));
        System.gc();
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseBSAXFile(bsaxWoWsFile);
        System.out.println("parseBSAXFileWithoutWhitespace: " + (System.currentTimeMillis()-start));
        System.gc();
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseBSAXFile(bsaxFile);
        System.out.println("parseBSAXFile: " + (System.currentTimeMillis()-start));
        System.gc();
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseBSAXFile(bsaxFile);
        System.out.println("parseBSAXFile: " + (System.currentTimeMillis()-start));
        System.gc();
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseXMLFile(file);
        System.out.println("parseXMLFile: " + (System.currentTimeMillis()-start));
        System.gc();
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseXMLFile(file);
        System.out.println("parseXMLFile: " + (System.currentTimeMillis()-start));
        System.gc();
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseGZIPXMLFile(gzipxmlFile);
        System.out.println("parseGZIPXMLFile: " + (System.currentTimeMillis()-start));
        System.gc();
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseGZIPXMLFile(gzipxmlFile);
        System.out.println("parseGZIPXMLFile: " + (System.currentTimeMillis()-start));
        System.gc();
    }

    private static File createBSAXFile(File file) throws Exception {
        File out = File.createTempFile("test", "bsax");
        OutputStream outStream = new FileOutputStream(out);
        BSAXEncoder encoder = new BSAXEncoder(outStream);
        // Keeps whitespace the parser reports as ignorable, unlike
        // createBSAXFileWithoutWhitespace.
        encoder.setIgnoreIgnorableWhitespace(false);
        SAXParser parser = factory.newSAXParser();
        parser.parse(file, encoder);
        outStream.close();
        return out;
    }

    private static File createBSAXFileWithoutWhitespace(File file) throws Exception {
        File out = File.createTempFile("test", "bsaxwows");
        OutputStream outStream = new FileOutputStream(out);
        BSAXEncoder encoder = new BSAXEncoder(outStream);
        encoder.setIgnoreIgnorableWhitespace(true);
        SAXParser parser = factory.newSAXParser();
        parser.parse(file, encoder);
        outStream.close();
        return out;
    }

    /**
     * Copies the raw XML bytes through gzip in reads of up to 8192 bytes; finish writes the
     * trailer before close.
     */
    private static File createGZIPXMLFile(File file) throws Exception {
        File out = File.createTempFile("test", "xml.gz");
        GZIPOutputStream outStream = new GZIPOutputStream(new FileOutputStream(out));
        InputStream inStream = new FileInputStream(file);
        byte[] buf = new byte[8192];
        int len = 0;
        while ((len = inStream.read(buf)) != -1) outStream.write(buf, 0, len);
        outStream.finish();
        outStream.close();
        inStream.close();
        return out;
    }

    /**
     * Reads the BSAX file with BSAXDecoder, giving it the same do-nothing handler for both content
     * and DTD events.
     */
    private static void parseBSAXFile(File file) throws Exception {
        InputSource in = new InputSource(new FileInputStream(file));
        BSAXDecoder decoder = new BSAXDecoder();
        DefaultHandler handler = new DefaultHandler();
        decoder.setContentHandler(handler);
        decoder.setDTDHandler(handler);
        decoder.parse(in);
    }

    private static void parseXMLFile(File file) throws Exception {
        // XML
        SAXParser parser = factory.newSAXParser();
        parser.parse(file, new DefaultHandler());
    }

    /**
     * Decompresses while parsing, so the timing includes gzip inflation as well as the XML parse.
     */
    private static void parseGZIPXMLFile(File file) throws Exception {
        GZIPInputStream in = new GZIPInputStream(new FileInputStream(file));
        SAXParser parser = factory.newSAXParser();
        parser.parse(in, new DefaultHandler());
        in.close();
    }

}
