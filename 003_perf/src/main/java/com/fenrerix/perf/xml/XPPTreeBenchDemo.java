/*
 * Times five passes over the XML file named by the first argument, building XPP pull nodes from
 * the root element and recursively walking every nested element node. It prints each pass's
 * elapsed milliseconds. The parser and factory are created once in main and shared by all passes.
 * Each pass binds the parser to a new reader before the root node is built.
 */
package com.fenrerix.perf.xml;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.gjt.xpp.XmlPullNode;
import org.gjt.xpp.XmlPullParser;
import org.gjt.xpp.XmlPullParserFactory;

/**
 * Very basic benchmark using XPP (tree based).
 *
 *
 */
public class XPPTreeBenchDemo {

    public static void main(String[] args) throws Exception {
        final XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        final XmlPullParser parser = parserFactory.newPullParser();
        final File file = new File(args[0]);
        parse(parser, parserFactory, file);
        parse(parser, parserFactory, file);
        parse(parser, parserFactory, file);
        parse(parser, parserFactory, file);
        parse(parser, parserFactory, file);
    }

    private static void parse(final XmlPullParser parser, XmlPullParserFactory parserFactory, final File file) throws Exception, IOException {
        long now = System.currentTimeMillis();
        final FileReader reader = new FileReader(file);
        parser.setInput(reader);
        while (parser.next() != XmlPullParser.START_TAG) ;
        final XmlPullNode node = parserFactory.newPullNode(parser);
        traverse(node);
        // Closed only after traverse, which reads children through the parser bound to this
        // reader.
        reader.close();
        System.out.println(System.currentTimeMillis() - now);
    }

    private static void traverse(XmlPullNode node) throws Exception {
        Object o;
        // Stops when readNextChild returns null; non-node children such as text are read but not
        // descended into.
        while ((o = node.readNextChild()) != null) {
            if (o instanceof XmlPullNode) {
                // Recursion depth follows the document's element nesting depth.
                traverse((XmlPullNode) o);
            }
        }
    }



}
