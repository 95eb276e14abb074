/*
 * Skips to the first start tag, builds a pull-parser node for that root element and walks the tree
 * depth first, printing each element's raw name and the heap in use in kilobytes.
 */
package com.fenrerix.perf.xml;

import java.io.FileReader;

import org.gjt.xpp.XmlPullNode;
import org.gjt.xpp.XmlPullParser;
import org.gjt.xpp.XmlPullParserFactory;

public class SimpleXPPTreeDemo {

    public static void main(String[] args) throws Exception {

        XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = parserFactory.newPullParser();

        parser.setInput(new FileReader(args[0]));
        while (parser.next() != XmlPullParser.START_TAG);
        XmlPullNode node = parserFactory.newPullNode(parser);

        printElementName(node);
    }

    private static void printElementName(XmlPullNode node) throws Exception {
        Object o;
        System.out.println(node.getRawName());
        System.out.println((Runtime.getRuntime().totalMemory() - Runtime
        .getRuntime().freeMemory()) / 1024);
        // readNextChild returns null after the last child; children that are not XmlPullNode
        // instances are skipped, and only element nodes are recursed into.
        while ((o = node.readNextChild()) != null) {
            if (o instanceof XmlPullNode) printElementName((XmlPullNode)o);
        }
    }
}
