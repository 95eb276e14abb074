/*
 * Checks DifferenceDateFormat, which formats and parses dates as millisecond offsets from a
 * reference kept in the instance, so calls on one instance depend on each other and on their
 * order.
 */
package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestDifferenceDateFormat extends TestCase {

	public TestDifferenceDateFormat(String s) {
		super(s);
	}

	public void testFormat() {
		DateFormat differenceFormat = new DifferenceDateFormat();
		Date now = new Date();
		Date nowPlusOneSecond = new Date(now.getTime() + 1000L);
		Date veryEarly = new Date(0L);
		// By these assertions, with now at 5000 ms the three calls yield "5000", "1000" and
		// "-5000": the first offset is measured from 0 and the other two from now.
		assertEquals(differenceFormat.format(now), Long.toString(now.getTime()));
		assertEquals(differenceFormat.format(nowPlusOneSecond), "1000");
		assertEquals(differenceFormat.format(veryEarly), Long.toString(-now.getTime()));
	}

	public void testParse() throws ParseException {
		DateFormat differenceFormat = new DifferenceDateFormat();
		Date now = new Date();
		Date nowPlusOneSecond = new Date(now.getTime() + 1000L);
		Date veryEarly = new Date(0L);
		assertEquals(differenceFormat.parse(Long.toString(now.getTime())), now);
		assertEquals(differenceFormat.parse("1000"), nowPlusOneSecond);
		assertEquals(differenceFormat.parse(Long.toString(-now.getTime())), veryEarly);
		// test negative and problem detection
		differenceFormat = new DifferenceDateFormat();
		assertEquals(differenceFormat.parse("-1\u00f6") /*sic*/, new Date(-1L));
	}

	public void testParseError() {
		DateFormat differenceFormat = new DifferenceDateFormat();
		boolean parseExceptionThrown = false;
		try {
			// A sign with no digits after it must throw ParseException.
			differenceFormat.parse("-a");
		} catch (ParseException pe) {
			parseExceptionThrown = true;
		}
		if (!parseExceptionThrown) fail("Expected ParseException.");
		parseExceptionThrown = false;
		try {
			// A leading letter before the digits must also throw.
			differenceFormat.parse("a23");
		} catch (ParseException pe) {
			parseExceptionThrown = true;
		}
		if (!parseExceptionThrown) fail("Expected ParseException.");
	}

	public static TestSuite suite() {
		return new TestSuite(TestDifferenceDateFormat.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
