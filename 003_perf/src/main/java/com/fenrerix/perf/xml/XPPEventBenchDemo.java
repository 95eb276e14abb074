/*
 * Times five passes over the XML file named by the first argument, stepping through its parse
 * events with one shared pull parser and printing each pass's elapsed milliseconds.
 */
package com.fenrerix.perf.xml;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.gjt.xpp.XmlPullParser;
import org.gjt.xpp.XmlPullParserException;
import org.gjt.xpp.XmlPullParserFactory;

/**
 * Very basic benchmark using XPP (event based).
 *
 *
 */
public class XPPEventBenchDemo {

    public static void main(String[] args) throws Exception {
        final XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        final XmlPullParser parser = parserFactory.newPullParser();
        // The first argument is required; without it, args[0] throws
        // ArrayIndexOutOfBoundsException.
        final File file = new File(args[0]);
        // Five identical passes, so the printed times can be compared across runs of the same
        // parser.
        parse(parser, file);
        parse(parser, file);
        parse(parser, file);
        parse(parser, file);
        parse(parser, file);
    }

    private static void parse(final XmlPullParser parser, final File file) throws XmlPullParserException, IOException {
        long now = System.currentTimeMillis();
        final FileReader reader = new FileReader(file);
        // Binding a fresh reader each pass lets one parser instance serve every pass.
        parser.setInput(reader);
        // Each next() advances one event until END_DOCUMENT, so the whole file is consumed.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                final String name = parser.getRawName();
            }
        }
        reader.close();
        // The printed time covers opening, parsing and closing the file.
        System.out.println(System.currentTimeMillis() - now);
    }

}
