package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import junit.framework.TestCase;

public class TestDateFormats extends TestCase {

    /**
     * The steps give dates with one-digit days, short milliseconds and summer and winter time.
     */
    public void testFormatLikeSimpleDateFormat() {
        DateFormat dateTime = new DateTimeDateFormat();
        DateFormat absolute = new AbsoluteTimeDateFormat();
        DateFormat sdfDateTime = new SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS");
        DateFormat sdfAbsolute = new SimpleDateFormat("HH:mm:ss,SSS");
        for (long t = 0; t < 2000000000000L; t += 123456789013L) {
            Date date = new Date(t);
            assertEquals(sdfDateTime.format(date), dateTime.format(date));
            assertEquals(sdfAbsolute.format(date), absolute.format(date));
        }
    }

    /**
     * As in DateParseDemo: one instance writes, a fresh one reads.
     */
    public void testDifferenceRoundTrip() throws Exception {
        DateFormat out = new DifferenceDateFormat();
        DateFormat in = new DifferenceDateFormat();
        Date[] dates = {new Date(5000L), new Date(7L), new Date(9000L)};
        for (int i = 0; i < dates.length; i++) {
            assertEquals(dates[i], in.parse(out.format(dates[i])));
        }
    }
}
