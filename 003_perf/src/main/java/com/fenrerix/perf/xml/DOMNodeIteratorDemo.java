/*
 * Parses the file named by the first argument into a DOM and prints the document's class. It then
 * times only the walk over every element with a traversal NodeIterator and prints the
 * milliseconds.
 */
package com.fenrerix.perf.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class DOMNodeIteratorDemo {

    public static void main(String[] args) throws Exception {

        DocumentBuilderFactory documentBuilderFactory =
            DocumentBuilderFactory.newInstance();
        // Sets a Xerces-specific attribute that turns off deferred node expansion, so nodes are
        // built during the parse rather than on first access. A factory that does not recognize
        // the attribute throws IllegalArgumentException.
        documentBuilderFactory.setAttribute("http://apache.org/xml/features/dom/defer-node-expansion", Boolean.FALSE);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document document = documentBuilder.parse(new File(args[0]));

        System.out.println(document.getClass());

        long start = System.currentTimeMillis();
        NodeIterator iterator = ((DocumentTraversal)document).createNodeIterator(document, NodeFilter.SHOW_ELEMENT, null, true);
        Element element;
        while ((element = (Element) iterator.nextNode()) != null) {
            element.getTagName();
        }
        System.out.println(System.currentTimeMillis() - start);


    }
}
