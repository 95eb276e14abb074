/*
 * Checks that AbsoluteTimeDateFormat parses a time-of-day string with comma-separated milliseconds
 * to the same Date as SimpleDateFormat with pattern HH:mm:ss,SSS.
 */
package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestAbsoluteTimeDateFormat extends TestCase {

	public TestAbsoluteTimeDateFormat(String s) {
		super(s);
	}

	public void testParse() throws ParseException {
		DateFormat parser = new AbsoluteTimeDateFormat();
		DateFormat df = new SimpleDateFormat("HH:mm:ss,SSS");
		assertEquals(df.parse("01:29:30,751"), parser.parse("01:29:30,751"));
		// Repeated so that a second parse on the same instance must also agree.
		assertEquals(df.parse("01:29:30,751"), parser.parse("01:29:30,751"));
	}

	public static TestSuite suite() {
		return new TestSuite(TestAbsoluteTimeDateFormat.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
