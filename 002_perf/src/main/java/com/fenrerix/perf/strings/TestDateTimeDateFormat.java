/*
 * Checks that DateTimeDateFormat parses a day, a short month name, a year and a time with
 * milliseconds to the same Date as SimpleDateFormat with pattern "dd MMM yyyy HH:mm:ss,SSS",
 * parsing twice with one instance.
 */
package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestDateTimeDateFormat extends TestCase {

	public TestDateTimeDateFormat(String s) {
		super(s);
	}

	public void testParse() throws ParseException {
		DateFormat parser = new DateTimeDateFormat();
		DateFormat df = new SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS");
		// The month name comes from the default locale's symbols, and index 1 is the second month,
		// so the input matches whatever locale the test runs in.
		String month =  new DateFormatSymbols().getShortMonths()[1];
		assertEquals(df.parse("01 "+month+" 1999 01:29:30,751"), parser.parse("01 "+month+" 1999 01:29:30,751"));
		assertEquals(df.parse("01 "+month+" 1999 01:29:30,751"), parser.parse("01 "+month+" 1999 01:29:30,751"));
	}

	public static TestSuite suite() {
		return new TestSuite(TestDateTimeDateFormat.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
