/*
 * Builds one JUnit suite by nesting the suites of the datastructures, io, strings, threads, util
 * and xml packages, so running it runs every test those package suites include.
 */
package com.fenrerix.perf;

import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Simple test suite for all tests for general algorithms.
 *
 */
public class TestAll {

    public static TestSuite suite() {
    	final TestSuite suite = new TestSuite();
        suite.addTest(com.fenrerix.perf.datastructures.TestAll.suite());
        suite.addTest(com.fenrerix.perf.io.TestAll.suite());
        suite.addTest(com.fenrerix.perf.strings.TestAll.suite());
        suite.addTest(com.fenrerix.perf.threads.TestAll.suite());
        suite.addTest(com.fenrerix.perf.util.TestAll.suite());
        suite.addTest(com.fenrerix.perf.xml.TestAll.suite());
        return suite;
    }

    public static void main(String args[]) {
        // The text runner prints results to standard output; suite() is rebuilt on each call, so
        // no state is shared between runs.
        TestRunner.run(suite());
    }

}
