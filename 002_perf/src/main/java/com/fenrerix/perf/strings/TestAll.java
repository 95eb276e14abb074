/*
 * Gathers the nine per-class suites of this package into one TestSuite so they run together,
 * either from a JUnit runner calling suite() or through main with the text runner.
 */
package com.fenrerix.perf.strings;

import junit.framework.TestSuite;

public class TestAll {

	public static TestSuite suite() {
		// Suites run in the order they are added below, and a test class not added here is left
		// out when the whole package runs.
		TestSuite suite = new TestSuite();
		suite.addTestSuite(com.fenrerix.perf.strings.TestCaseInsensitiveMap.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestCollationKeyMap.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestCaseInsensitiveSet.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestNumberParser.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestDifferenceDateFormat.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestAbsoluteTimeDateFormat.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestDateTimeDateFormat.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestSingleDelimiterStringTokenizer.class);
		suite.addTestSuite(com.fenrerix.perf.strings.TestFastStringTokenizer.class);
		return suite;
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
