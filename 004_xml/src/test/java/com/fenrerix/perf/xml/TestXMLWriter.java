/*
 * Drives XMLWriter by hand with indentation on and Latin-1 encoding. It then parses the output
 * with TestBSAXDecoder's recorder, so escaping, indentation whitespace and the declared encoding
 * are all checked through a real parser.
 */
package com.fenrerix.perf.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import junit.framework.TestCase;

import org.xml.sax.helpers.AttributesImpl;

/**
 * Tests for XMLWriter
 */
public class TestXMLWriter extends TestCase {

    /**
     * Text and attributes with markup characters, written indented in Latin-1, parse back to the same values.
     */
    public void testEscapingAndIndent() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter writer = new XMLWriter(out, "ISO-8859-1", true);
        AttributesImpl atts = new AttributesImpl();
        atts.addAttribute("", "", "a", "CDATA", "<\"&'>\u00e9");
        String text = "(<A&B>\"'[)";
        writer.startDocument();
        writer.startElement("", "", "r", atts);
        // A null Attributes must be accepted.
        writer.startElement("", "", "c", null);
        writer.characters(text.toCharArray(), 0, text.length());
        writer.endElement("", "", "c");
        writer.endElement("", "", "r");
        writer.endDocument();
        // Tracing the depth: c opens at depth 1, so "\n  " comes before it. Closing r follows an
        // end tag, so newLine(0) writes "\n". The "\n" from endDocument falls outside the root and
        // is never reported.
        assertEquals(Arrays.asList(new String[] {"startDocument", "start r a=<\"&'>\u00e9", "text \n  ",
            "start c", "text " + text, "end c", "text \n", "end r", "endDocument"}),
            TestBSAXDecoder.parse(new ByteArrayInputStream(out.toByteArray())));
    }
}
