/*
 * Tests for BSAXEncoder, which is fed SAX callbacks directly and writes its output to a byte
 * stream. One test only checks that a long run of mixed events encodes without throwing. The other
 * encodes a short document and parses the bytes back with BSAXDecoder. Neither test inspects the
 * encoded bytes or the decoded events.
 */
package com.fenrerix.perf.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Tests for BSAXEncoder 
 */
public class TestBSAXEncoder extends TestCase {

    public TestBSAXEncoder(String name) {
        super(name);
    }

    /**
     * Repeats the same event sequence 1000 times between startDocument and endDocument, covering
     * content, prefix-mapping, DTD and entity callbacks, and passes if none throws.
     */
    public void testDummyWrite() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BSAXEncoder encoder = new BSAXEncoder(out, 8192);
        char[] characters = new char[]{'T', 'E', 'S', 'T'};
        char[] whitespace = new char[]{' ', '\t', '\r', '\n'};
        AttributesImpl attr= new AttributesImpl();
        // One attribute is enough to exercise attribute encoding; the same AttributesImpl is
        // reused for every element.
        attr.addAttribute("uri", "localName", "qName", "type", "value");
        encoder.startDocument();
        for (int i=0; i<1000; i++) {
            encoder.ignorableWhitespace(whitespace, 0, whitespace.length);
            encoder.startElement("uri", "localName", "qName", attr);
            encoder.characters(characters, 0, characters.length);
            encoder.skippedEntity("skippedEntity");
            encoder.unparsedEntityDecl("unparsedEntityDecl", "publicId", "systemId", "notationName");
            encoder.startPrefixMapping("prefix", "uri");
            encoder.endPrefixMapping("prefix");
            encoder.notationDecl("name", "publicId", "systemId");
            encoder.endElement("uri", "localName", "qName");
            // An element with null attributes checks that the encoder accepts a missing attribute
            // list as well as a filled one.
            encoder.startElement("uri", "localName", "qName", null);
            encoder.endElement("uri", "localName", "qName");
        }
        encoder.endDocument();
    }

    public void testWithBSAXDecoder() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BSAXEncoder encoder = new BSAXEncoder(out, 8192);
        char[] characters = new char[]{'T', 'E', 'S', 'T'};
        char[] whitespace = new char[]{' ', '\t', '\r', '\n'};
        AttributesImpl attr= new AttributesImpl();
        attr.addAttribute("uri", "localName", "qName", "type", "value");
        encoder.startDocument();
        // A single pass, so the decoder reads one element with its attribute, its text and the
        // other events once.
        for (int i=0; i<1; i++) {
            encoder.ignorableWhitespace(whitespace, 0, whitespace.length);
            encoder.startElement("uri", "localName", "qName", attr);
            encoder.characters(characters, 0, characters.length);
            encoder.skippedEntity("skippedEntity");
            encoder.unparsedEntityDecl("unparsedEntityDecl", "publicId", "systemId", "notationName");
            encoder.startPrefixMapping("prefix", "uri");
            encoder.endPrefixMapping("prefix");
            encoder.notationDecl("name", "publicId", "systemId");
            encoder.endElement("uri", "localName", "qName");
        }
        encoder.endDocument();
        BSAXDecoder decoder = new BSAXDecoder();
        // DefaultHandler ignores every callback, so the test passes as long as parse throws
        // nothing.
        decoder.setContentHandler(new DefaultHandler());
        decoder.parse(new InputSource(new ByteArrayInputStream(out.toByteArray())));
    }

    public static TestSuite suite() {
        return new TestSuite(TestBSAXEncoder.class);
    }

    public static void main(final String args[]) {
        TestRunner.run(suite());
    }

}
