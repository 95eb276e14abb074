/*
 * Checks the binary SAX format end to end. The JDK parser feeds a document to BSAXEncoder,
 * BSAXDecoder reads the bytes back, and Recorder turns the events from both sides into string
 * lists that are compared. Recorder buffers character data and emits it as one text event just
 * before the next other event, so it does not matter how either side splits text. The cases cover
 * many element names with a small block size, DTD declarations with very long text, and the
 * encoder's command-line entry point.
 */
package com.fenrerix.perf.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import junit.framework.TestCase;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Tests for BSAXDecoder: what BSAXEncoder writes decodes to the events the JDK's parser reports.
 */
public class TestBSAXDecoder extends TestCase {

    /**
     * Records events as strings; adjacent text is joined, as the encoder joins it.
     */
    static class Recorder extends DefaultHandler {
        List events = new ArrayList();
        StringBuffer text = new StringBuffer();

        void add(String s) {
            // Text is recorded only when some is pending, so runs of characters calls collapse
            // into one event and an empty run adds nothing.
            if (text.length() > 0) events.add("text " + text);
            // Clearing the buffer keeps the same text from being recorded twice.
            text.setLength(0);
            events.add(s);
        }
        public void startDocument() { add("startDocument"); }
        public void endDocument() { add("endDocument"); }
        public void startElement(String uri, String localName, String qName, Attributes atts) {
            StringBuffer sb = new StringBuffer("start ").append(qName);
            // Attributes are recorded in order as name=value, with values as the parser reports
            // them, after entity references are resolved.
            for (int i = 0; i < atts.getLength(); i++) sb.append(' ').append(atts.getQName(i)).append('=').append(atts.getValue(i));
            add(sb.toString());
        }
        public void endElement(String uri, String localName, String qName) { add("end " + qName); }
        public void characters(char[] ch, int start, int length) { text.append(ch, start, length); }
        public void processingInstruction(String target, String data) { add("pi " + target + " " + data); }
        /**
         * publicId is left out of both records, so a declaration without one compares the same
         * however each side reports its absence.
         */
        public void notationDecl(String name, String publicId, String systemId) { add("notation " + name + " " + systemId); }
        public void unparsedEntityDecl(String name, String publicId, String systemId, String notation) { add("entity " + name + " " + notation); }
    }

    static List parse(InputStream in) throws Exception {
        Recorder r = new Recorder();
        SAXParserFactory.newInstance().newSAXParser().parse(in, r);
        return r.events;
    }

    static List decode(InputStream in) throws Exception {
        Recorder r = new Recorder();
        BSAXDecoder decoder = new BSAXDecoder();
        // Both handlers are needed: without setDTDHandler the notation and entity events would
        // never reach Recorder, and the declarations test would fail.
        decoder.setContentHandler(r);
        decoder.setDTDHandler(r);
        decoder.parse(new InputSource(in));
        return r.events;
    }

    /**
     * 300 element names fill more than 16 code pages; the small block size spreads them over
     * many blocks, and the page in force carries over from one to the next.
     */
    public void testRoundTrip() throws Exception {
        // The attribute values hold an escaped < and &, and a double quote inside single quotes; a
        // processing instruction with data follows.
        StringBuffer sb = new StringBuffer("<?xml version=\"1.0\"?><root a=\"&lt;&amp;\" b='\"'><?pi some data?>");
        // Each element gets a distinct name, e0 to e299.
        for (int i = 0; i < 300; i++) sb.append("<e").append(i).append(">a &gt; ").append(i).append("</e").append(i).append('>');
        byte[] xml = sb.append("</root>").toString().getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 256 is the small block size, which spreads the names over many blocks.
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml), new BSAXEncoder(out, 256));
        List expected = parse(new ByteArrayInputStream(xml));
        // 905 = 3 (startDocument, start root, pi) + 300 × 3 (start, text, end) + 2 (end root,
        // endDocument).
        assertEquals(905, expected.size());
        assertEquals(expected, decode(new ByteArrayInputStream(out.toByteArray())));
    }

    /**
     * Declarations without a public identifier, and a text run longer than one writeUTF holds.
     */
    public void testDeclarationsAndLongText() throws Exception {
        // The internal subset declares a notation and an unparsed entity, both with SYSTEM
        // identifiers only.
        StringBuffer sb = new StringBuffer("<!DOCTYPE doc [<!NOTATION gif SYSTEM \"image/gif\"><!ENTITY logo SYSTEM \"logo.gif\" NDATA gif>]><doc>");
        for (int i = 0; i < 70000; i++) sb.append('\u00e4');
        byte[] xml = sb.append("</doc>").toString().getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml), new BSAXEncoder(out));
        List expected = parse(new ByteArrayInputStream(xml));
        // 7 = startDocument, notation, entity, start doc, text, end doc, endDocument.
        assertEquals(7, expected.size());
        assertEquals(expected, decode(new ByteArrayInputStream(out.toByteArray())));
    }

    public void testMainWritesBsax() throws Exception {
        File xml = File.createTempFile("doc", ".xml");
        String path = xml.getPath();
        // The expected output path swaps the 4-character ".xml" suffix for ".bsax", for example
        // doc123.xml becomes doc123.bsax.
        File bsax = new File(path.substring(0, path.length() - 4) + ".bsax");
        xml.deleteOnExit();
        bsax.deleteOnExit();
        FileOutputStream out = new FileOutputStream(xml);
        out.write("<doc><p id=\"1\">Text &amp; more</p></doc>".getBytes("UTF-8"));
        out.close();
        BSAXEncoder.main(new String[] {path});
        // The JDK parse of the XML file must match the decode of the file that main wrote.
        assertEquals(parse(new FileInputStream(xml)), decode(new FileInputStream(bsax)));
    }
}
