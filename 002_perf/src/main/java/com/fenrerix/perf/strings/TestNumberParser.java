/*
 * Checks NumberParser's static parseInt and parseLong at the bounds of int and long, with letters
 * among the digits, and with an offset and length into a String or char array. Input that is out
 * of range or malformed must throw NumberFormatException, the way Integer.parseInt does.
 */
package com.fenrerix.perf.strings;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestNumberParser extends TestCase {

	public TestNumberParser(String s) {
		super(s);
	}

	public void testIntLetters() {
		boolean numberFormatExceptionThrown = false;
		try {
			// A letter after valid digits must fail the whole parse instead of stopping at "-1".
			NumberParser.parseInt("-1a");
		} catch (NumberFormatException nfe) {
			numberFormatExceptionThrown = true;
		}
		assertTrue("Expected NumberFormatException.", numberFormatExceptionThrown);
	}

	public void testLargeInt() {
		// 2147483647 and -2147483648 must both parse exactly, even though the negative bound's
		// magnitude exceeds MAX_VALUE by one.
		assertEquals(NumberParser.parseInt(Integer.toString(Integer.MAX_VALUE)), Integer.MAX_VALUE);
	}

	public void testSmallInt() {
		assertEquals(NumberParser.parseInt(Integer.toString(Integer.MIN_VALUE)), Integer.MIN_VALUE);
	}

	public void testTooSmallInt() {
		boolean numberFormatExceptionThrown = false;
		try {
			// (long) MIN_VALUE - 1 is -2147483649, one below the int range, and the cast to long
			// keeps the subtraction from wrapping to MAX_VALUE.
			NumberParser.parseInt(Long.toString(((long)Integer.MIN_VALUE)-1L));
		} catch (NumberFormatException nfe) {
			numberFormatExceptionThrown = true;
		}
		assertTrue("Expected NumberFormatException.", numberFormatExceptionThrown);
	}

	public void testTooLargeInt() {
		boolean numberFormatExceptionThrown = false;
		try {
			// In the same way, 2147483648 is one above the int range.
			NumberParser.parseInt(Long.toString((long) Integer.MAX_VALUE+1L));
		} catch (NumberFormatException nfe) {
			numberFormatExceptionThrown = true;
		}
		assertTrue("Expected NumberFormatException.", numberFormatExceptionThrown);
	}

	public void testLongLetters() {
		boolean numberFormatExceptionThrown = false;
		try {
			NumberParser.parseLong("-1a");
		} catch (NumberFormatException nfe) {
			numberFormatExceptionThrown = true;
		}
		assertTrue("Expected NumberFormatException.", numberFormatExceptionThrown);
	}

	public void testLargeLong() {
		assertEquals(NumberParser.parseLong(Long.toString(Long.MAX_VALUE)), Long.MAX_VALUE);
	}

	public void testSmallLong() {
		assertEquals(NumberParser.parseLong(Long.toString(Long.MIN_VALUE)), Long.MIN_VALUE);
	}

	public void testTooSmallLong() {
		boolean numberFormatExceptionThrown = false;
		try {
			// Appending "1" gives -92233720368547758081, far below the long range, because long
			// arithmetic cannot step past its own bound.
			NumberParser.parseLong(Long.toString(Long.MIN_VALUE)+"1");
		} catch (NumberFormatException nfe) {
			numberFormatExceptionThrown = true;
		}
		assertTrue("Expected NumberFormatException.", numberFormatExceptionThrown);
	}

	public void testTooLargeLong() {
		boolean numberFormatExceptionThrown = false;
		try {
			NumberParser.parseLong(Long.toString(Long.MAX_VALUE)+"1");
		} catch (NumberFormatException nfe) {
			numberFormatExceptionThrown = true;
		}
		assertTrue("Expected NumberFormatException.", numberFormatExceptionThrown);
	}

	public void testOffsetInt() {
		// Two characters are read from index 1, giving "-1" and skipping the leading "a", and the
		// String and char[] overloads must agree.
		assertEquals(NumberParser.parseInt("a-1", 1, 2), -1);
		assertEquals(NumberParser.parseInt("a-1".toCharArray(), 1, 2), -1);
	}

	public void testOffsetLong() {
		assertEquals(NumberParser.parseLong("a-1", 1, 2), -1L);
		assertEquals(NumberParser.parseLong("a-1".toCharArray(), 1, 2), -1L);
	}

	public static TestSuite suite() {
		return new TestSuite(TestNumberParser.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
