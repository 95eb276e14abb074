/*
 * Times two parses of the file named by the first argument with one validating, namespace-aware
 * SAX parser, printing the milliseconds for each.
 */
package com.fenrerix.perf.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXBenchDemo {

    public static void main(String[] args) throws Exception {
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setNamespaceAware(true);
        parserFactory.setValidating(true);

        SAXParser parser = parserFactory.newSAXParser();
        File file = new File(args[0]);
        parse(parser, file);
        parse(parser, file);
    }

    private static void parse(SAXParser parser, File file) throws SAXException, IOException {
        long start = System.currentTimeMillis();
        // A fresh DefaultHandler discards all events and ignores validation errors, so the time
        // reflects the parser's own work.
        parser.parse(file, new DefaultHandler());
        System.out.println(System.currentTimeMillis() - start);
    }


}
