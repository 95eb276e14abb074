package com.fenrerix.perf.xml;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XMLWriter writes the SAX events it receives as XML text.
 * <br/>
 * Hand it to a SAX parser to echo a document, or call its methods
 * directly to generate one. The stream is flushed at the end of the
 * document, but never closed.
 */
public class XMLWriter extends DefaultHandler {

    private Writer out;
    private String encoding;
    private boolean indent;
    private int depth;
    // true after an end tag, so the parent's end tag goes on a new line
    private boolean afterEndTag;

    /**
     * @param encoding the character encoding, null means UTF-8
     * @param indent put each element on its own line, indented by depth
     */
    public XMLWriter(OutputStream out, String encoding, boolean indent) throws UnsupportedEncodingException {
        this.encoding = encoding == null ? "UTF-8" : encoding;
        this.out = new BufferedWriter(new OutputStreamWriter(out, this.encoding));
        this.indent = indent;
    }

    /**
     * Flushes the written text to the stream.
     */
    public void flush() throws IOException {
        out.flush();
    }

    public void startDocument() throws SAXException {
        write("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n");
    }

    public void endDocument() throws SAXException {
        write("\n");
        try {
            flush();
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (indent && depth > 0) newLine(depth);
        StringBuffer sb = new StringBuffer().append('<').append(qName);
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                sb.append(' ').append(attributes.getQName(i)).append("=\"");
                escape(sb, attributes.getValue(i), true);
                sb.append('"');
            }
        }
        write(sb.append('>').toString());
        depth++;
        afterEndTag = false;
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        depth--;
        if (indent && afterEndTag) newLine(depth);
        write("</" + qName + ">");
        afterEndTag = true;
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        StringBuffer sb = new StringBuffer(length + 16);
        escape(sb, new String(ch, start, length), false);
        write(sb.toString());
        afterEndTag = false;
    }

    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        write(new String(ch, start, length));
    }

    public void processingInstruction(String target, String data) throws SAXException {
        write("<?" + target + (data == null || data.length() == 0 ? "" : " " + data) + "?>");
    }

    private void newLine(int n) throws SAXException {
        StringBuffer sb = new StringBuffer("\n");
        for (int i = 0; i < n; i++) sb.append("  ");
        write(sb.toString());
    }

    /**
     * Appends s with &, < and > escaped, and quotes too for attribute values.
     */
    private static void escape(StringBuffer sb, String s, boolean attribute) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&') sb.append("&amp;");
            else if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (attribute && c == '"') sb.append("&quot;");
            else sb.append(c);
        }
    }

    private void write(String s) throws SAXException {
        try {
            out.write(s);
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }
}
