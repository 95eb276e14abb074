/*
 * Gathers the util package tests, which here are only TestHuffmanTree, into one suite that main
 * runs with the JUnit text runner.
 */
package com.fenrerix.perf.util;

import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestAll {

    public static TestSuite suite() {
        TestSuite suite = new TestSuite();
        suite.addTestSuite(TestHuffmanTree.class);
        return suite;
    }

    public static void main(final String args[]) {
        TestRunner.run(suite());
    }    

}
