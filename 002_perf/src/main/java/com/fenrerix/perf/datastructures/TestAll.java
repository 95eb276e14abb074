/*
 * Collects the data structure test classes into one JUnit suite, where each addTestSuite call adds
 * every public test method of that class as a separate case.
 */
package com.fenrerix.perf.datastructures;

import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Simple test suite for all tests for data structures.
 *
 */
public class TestAll {

    public static TestSuite suite() {
    	final TestSuite suite = new TestSuite();
        // Three matrix test classes are listed here; only classes named in this method run when
        // the package suite runs.
        suite.addTestSuite(TestArrayMatrix.class);
        suite.addTestSuite(TestCRSMatrix.class);
        suite.addTestSuite(TestHashMatrix.class);

        suite.addTestSuite(TestIntegerSortPipe.class);
        suite.addTestSuite(TestIntegerSortPipe1.class);

        suite.addTestSuite(TestSkipList.class);

        suite.addTestSuite(TestRandomMapCache.class);
        return suite;
    }

    public static void main(String args[]) {
        // Runs this package's suite alone with the text runner, without the top-level suite.
        TestRunner.run(suite());
    }

}
