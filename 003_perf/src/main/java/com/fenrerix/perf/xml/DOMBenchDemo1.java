/*
 * Times two DOM parses of the file named by the first argument with one validating,
 * namespace-aware builder. After each parse it visits every element, so the timing covers both
 * building and walking the tree.
 */
package com.fenrerix.perf.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DOMBenchDemo1 {

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        builderFactory.setValidating(true);
        builderFactory.setNamespaceAware(true);

        DocumentBuilder documentBuilder = builderFactory.newDocumentBuilder();
        parse(documentBuilder, new File(args[0]));
        parse(documentBuilder, new File(args[0]));
    }

    private static void parse(DocumentBuilder documentBuilder, File file) throws SAXException, IOException {
        long start = System.currentTimeMillis();
        Document document = documentBuilder.parse(file);
        // The wildcard matches all elements in document order; getNodeName is called only to touch
        // each one.
        NodeList list = document.getElementsByTagName("*");
        for (int i = 0; i < list.getLength(); i++) {
            list.item(i).getNodeName();
        }
        System.out.println(System.currentTimeMillis() - start);
    }
}
