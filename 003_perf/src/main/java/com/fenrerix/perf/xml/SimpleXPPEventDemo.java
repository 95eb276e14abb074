/*
 * Pulls events from the file named by the first argument until the end of the document. At every
 * start tag it prints the element's raw name and the heap in use in whole kilobytes (total minus
 * free memory, divided by 1024); for example, 8388608 bytes in use prints 8192.
 */
package com.fenrerix.perf.xml;

import java.io.FileReader;

import org.gjt.xpp.XmlPullParser;
import org.gjt.xpp.XmlPullParserFactory;

public class SimpleXPPEventDemo {

    public static void main(String[] args) throws Exception {

        XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = parserFactory.newPullParser();

        parser.setInput(new FileReader(args[0]));
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                System.out.println(parser.getRawName());
                System.out.println((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024);
            }
        }
    }
}
