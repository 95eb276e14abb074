/*
 * Compares output size and elapsed time for the XML file named by the first argument in two ways.
 * In one, the file is encoded with BSAXEncoder alone or written through zip, gzip or Huffman
 * streams; in the other, the same three compressors are applied to the raw file bytes. Each
 * variant runs twice and writes to its own new temporary file. Every method prints three lines:
 * elapsed milliseconds, the output path, and the input size, output size and output size as a
 * whole percentage of input.
 */
package com.fenrerix.perf.xml;

import com.fenrerix.perf.io.HuffmanOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BSAXCompressionDemo {

    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);

        // Each call is repeated, giving two timings per variant in the same JVM.
        bsaxOnly(file);
        bsaxOnly(file);
        bsaxZip(file);
        bsaxZip(file);
        bsaxGZip(file);
        bsaxGZip(file);
        bsaxHuffman(file);
        bsaxHuffman(file);
        zip(file);
        zip(file);
        gzip(file);
        gzip(file);
        huffman(file);
        huffman(file);
    }

    /**
     * Parses the file with a fresh SAX parser whose events go to the encoder, which writes to the
     * file stream; whitespace the parser reports as ignorable is dropped. The timed span covers
     * parsing and closing the stream, but not creating the parser.
     */
    public static void bsaxOnly(File file) throws Exception {
        File out = File.createTempFile("test", "bsax");
        OutputStream outStream = new FileOutputStream(out);
        BSAXEncoder encoder = new BSAXEncoder(outStream);
        encoder.setIgnoreIgnorableWhitespace(true);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        long start = System.currentTimeMillis();
        parser.parse(file, encoder);
        outStream.close();
        System.out.println(System.currentTimeMillis()-start);
        System.out.println(out);
        // The percentage is an integer: an input of 1000 bytes that becomes 250 bytes prints 1000
        // -> 250 25. An empty input file makes the division throw ArithmeticException.
        System.out.println(file.length() + " -> " + out.length() + " " + (out.length() * 100 / file.length()));
    }

    public static void bsaxZip(File file) throws Exception {
        File out = File.createTempFile("test", "bsax-zip");
        ZipOutputStream outStream = new ZipOutputStream(new FileOutputStream(out));
        // The encoder writes into one entry, which is opened before parsing and closed before the
        // archive itself. Unlike bsaxOnly, the encoder's whitespace setting is left unchanged
        // here.
        outStream.putNextEntry(new ZipEntry("bsax"));
        BSAXEncoder encoder = new BSAXEncoder(outStream);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        long start = System.currentTimeMillis();
        parser.parse(file, encoder);
        outStream.closeEntry();
        outStream.close();
        System.out.println(System.currentTimeMillis()-start);
        System.out.println(out);
        System.out.println(file.length() + " -> " + out.length() + " " + (out.length() * 100 / file.length()));
    }

    public static void bsaxGZip(File file) throws Exception {
        File out = File.createTempFile("test", "bsax-gz");
        GZIPOutputStream outStream = new GZIPOutputStream(new FileOutputStream(out));
        BSAXEncoder encoder = new BSAXEncoder(outStream);
        encoder.setIgnoreIgnorableWhitespace(true);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        long start = System.currentTimeMillis();
        parser.parse(file, encoder);
        // finish writes the remaining compressed data and the gzip trailer before the file is
        // closed and its length is read below.
        outStream.finish();
        outStream.close();
        System.out.println(System.currentTimeMillis()-start);
        System.out.println(out);
        System.out.println(file.length() + " -> " + out.length() + " " + (out.length() * 100 / file.length()));
    }

    /**
     * Same as bsaxZip, but with HuffmanOutputStream in place of the zip stream; the whitespace
     * setting is again left unchanged.
     */
    public static void bsaxHuffman(File file) throws Exception {
        File out = File.createTempFile("test", "bsax-huff");
        OutputStream outStream = new HuffmanOutputStream(new FileOutputStream(out));
        BSAXEncoder encoder = new BSAXEncoder(outStream);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        long start = System.currentTimeMillis();
        parser.parse(file, encoder);
        outStream.close();
        System.out.println(System.currentTimeMillis()-start);
        System.out.println(out);
        System.out.println(file.length() + " -> " + out.length() + " " + (out.length() * 100 / file.length()));
    }

    /**
     * Copies the raw file bytes into a zip entry in reads of up to 8192 bytes. Unlike the BSAX
     * variants, the timing here also covers opening the streams.
     */
    public static void zip(File file) throws Exception {
        File out = File.createTempFile("test", "zip");
        long start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        ZipOutputStream outStream = new ZipOutputStream(new FileOutputStream(out));
        outStream.putNextEntry(new ZipEntry("bsax"));
        InputStream in = new FileInputStream(file);
        int len = 0;
        while ((len = in.read(buf)) != -1) outStream.write(buf, 0, len);
        in.close();
        outStream.closeEntry();
        outStream.close();
        System.out.println(System.currentTimeMillis()-start);
        System.out.println(out);
        System.out.println(file.length() + " -> " + out.length() + " " + (out.length() * 100 / file.length()));
    }

    /**
     * Gzips the raw bytes the same way, for comparison with bsaxGZip.
     */
    public static void gzip(File file) throws Exception {
        File out = File.createTempFile("test", "gz");
        long start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        GZIPOutputStream outStream = new GZIPOutputStream(new FileOutputStream
        (out));
        InputStream in = new FileInputStream(file);
        int len = 0;
        while ((len = in.read(buf)) != -1) outStream.write(buf, 0, len);
        in.close();
        outStream.finish();
        outStream.close();
        System.out.println(System.currentTimeMillis()-start);
        System.out.println(out);
        System.out.println(file.length() + " -> " + out.length() + " " + (out.length() * 100 / file.length()));
    }

    /**
     * Writes the raw bytes through HuffmanOutputStream, for comparison with bsaxHuffman.
     */
    public static void huffman(File file) throws Exception {
        File out = File.createTempFile("test", "huff");
        long start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        OutputStream outStream = new HuffmanOutputStream(new FileOutputStream(out));
        InputStream in = new FileInputStream(file);
        int len = 0;
        while ((len = in.read(buf)) != -1) outStream.write(buf, 0, len);
        in.close();
        outStream.close();
        System.out.println(System.currentTimeMillis()-start);
        System.out.println(out);
        System.out.println(file.length() + " -> " + out.length() + " " + (out.length() * 100 / file.length()));
    }
}
