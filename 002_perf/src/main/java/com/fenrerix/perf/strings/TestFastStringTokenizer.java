/*
 * Checks that FastStringTokenizer, built from a string alone, splits it at spaces, treats a run of
 * spaces as one separator, and yields no empty token for leading or trailing spaces. countTokens
 * reports the tokens still left, so it falls by one after each nextToken.
 */
package com.fenrerix.perf.strings;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestFastStringTokenizer extends TestCase {


	public TestFastStringTokenizer(String s) {
		super(s);
	}

	public void testMultipleDelims() {
		// For " t   ttt   t" the tokens are "t", "ttt" and "t"; the count goes 3, 2, 1, 0, and
		// hasMoreTokens turns false only after the last token.
		FastStringTokenizer stringTokenizer = new FastStringTokenizer(" t   ttt   t");
		assertTrue(stringTokenizer.countTokens() == 3);
		assertTrue(stringTokenizer.hasMoreTokens());
		assertTrue(stringTokenizer.nextToken().equals("t"));
		assertTrue(stringTokenizer.countTokens() == 2);
		assertTrue(stringTokenizer.hasMoreTokens());
		assertTrue(stringTokenizer.nextToken().equals("ttt"));
		assertTrue(stringTokenizer.countTokens() == 1);
		assertTrue(stringTokenizer.hasMoreTokens());
		assertTrue(stringTokenizer.nextToken().equals("t"));
		assertTrue(stringTokenizer.countTokens() == 0);
		assertTrue(!stringTokenizer.hasMoreTokens());
	}

	public void testLeadingDelim() {
		FastStringTokenizer stringTokenizer = new FastStringTokenizer(" t");
		assertTrue(stringTokenizer.countTokens() == 1);
		assertTrue(stringTokenizer.hasMoreTokens());
		assertTrue(stringTokenizer.nextToken().equals("t"));
		assertTrue(stringTokenizer.countTokens() == 0);
		assertTrue(!stringTokenizer.hasMoreTokens());
	}

	public void testTrailingDelim() {
		// Trailing spaces after the last token add no token, so the count is 1, not 2.
		FastStringTokenizer stringTokenizer = new FastStringTokenizer("t  ");
		assertTrue(stringTokenizer.countTokens() == 1);
		assertTrue(stringTokenizer.hasMoreTokens());
		assertTrue(stringTokenizer.nextToken().equals("t"));
		assertTrue(stringTokenizer.countTokens() == 0);
		assertTrue(!stringTokenizer.hasMoreTokens());
	}

	public static TestSuite suite() {
		return new TestSuite(TestFastStringTokenizer.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
