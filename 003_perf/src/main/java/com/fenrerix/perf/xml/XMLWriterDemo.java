/*
 * Parses the file named by the first argument with a non-validating SAX parser that hands its
 * events to an XMLWriter on standard output using UTF-8, then flushes the writer so any buffered
 * output is written.
 */
package com.fenrerix.perf.xml;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XMLWriterDemo {

    public static void main(String[] args) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setValidating(false);
        SAXParser parser = factory.newSAXParser();
        XMLWriter writer = new XMLWriter(System.out, "UTF-8", false);
        parser.parse(new File(args[0]), writer);
        writer.flush();
    }
}
