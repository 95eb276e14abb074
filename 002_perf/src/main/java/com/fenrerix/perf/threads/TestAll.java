/*
 * Bundles this package's TestRunner tests into a JUnit suite that main runs on the console.
 */
package com.fenrerix.perf.threads;

import junit.framework.TestSuite;

public class TestAll {

    public static TestSuite suite() {
        TestSuite suite = new TestSuite();
        suite.addTestSuite(TestRunner.class);
        return suite;
    }

    public static void main(final String args[]) {
        // Fully qualified, because the plain name TestRunner means this package's own class.
        junit.textui.TestRunner.run(suite());
    }

}
