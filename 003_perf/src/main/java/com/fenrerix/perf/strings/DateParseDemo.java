/*
 * Builds 1000 dates a few milliseconds apart, shuffles them, and stores three text forms of each:
 * SimpleDateFormat text, toGMTString text and DifferenceDateFormat text. It then times parsing
 * them back. Date.parse reads the GMT strings, the shared SimpleDateFormat and DateTimeDateFormat
 * read the full strings, and DifferenceDateFormat reads its own output. All arrays share one
 * index, so fullDates[i], dates[i] and diffDates[i] all come from dateObjects[i]. Each parser runs
 * 500 calls of 1000 parses, timed twice.
 */
package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DateParseDemo {

    private static DateFormat simpleDateFormat = new java.text.SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS");
    /**
     * This DateTimeDateFormat has no package prefix, so it resolves to the class in this package
     * rather than to log4j.
     */
    private static DateFormat dateTimeDateFormat = new DateTimeDateFormat();
    private static DateFormat diffDateFormat = new DifferenceDateFormat();

    /**
     * The array sizes match the 1000-step loops, which index them directly.
     */
    private static String[] fullDates = new String[1000];
    private static String[] diffDates = new String[1000];
    private static String[] dates = new String[1000];

    private static Date[] dateObjects = new Date[1000];

    public static void main(String[] args) throws ParseException {

        final int iterations = 500;

        System.out.println("Building date strings...");
        for (int i=0; i<1000; i++) {
            // Successive dates are 7 ms apart, so the last one is 999 × 7 = 6993 ms after the
            // first.
            dateObjects[i] = new java.util.Date(System.currentTimeMillis() + i*7);
        }

        // Arrays.asList gives a fixed-size view backed by the array, so it is copied into an
        // ArrayList before shuffling.
        List list = new ArrayList(Arrays.asList(dateObjects));
        Collections.shuffle(list);
        // The list has exactly 1000 entries, matching the array length, so toArray fills the given
        // array and the cast to Date[] succeeds.
        dateObjects = (Date[])list.toArray(dateObjects);

        for (int i=0; i<1000; i++) {
            // The same strings feed both simpleDateFormat and dateTimeDateFormat, so
            // DateTimeDateFormat must read this pattern or throw ParseException.
            fullDates[i] = simpleDateFormat.format(dateObjects[i]);
        }

        for (int i=0; i<1000; i++) {
            // toGMTString() drops milliseconds, so date() recovers values only to the second. Its
            // zone is always GMT, which Date.parse knows, unlike most zone names toString() gives.
            dates[i] = dateObjects[i].toGMTString();
        }

        // A separate DifferenceDateFormat instance formats the strings, so diffDateFormat starts
        // its timed parsing without having formatted these dates itself.
        DateFormat ddf = new DifferenceDateFormat();
        for (int i=0; i<1000; i++) {
            diffDates[i] = ddf.format(dateObjects[i]);
        }

        System.out.println("Done");

        // Each timed run makes 500 × 1000 = 500,000 parse calls.
        long start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            date();
        }
        long time = System.currentTimeMillis() - start;
        System.out.println("date first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            date();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("date second run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            simpleDateFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("simpleDateFormat first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            simpleDateFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("simpleDateFormat second run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            dateTimeDateFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("dateTimeDateFormat first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            dateTimeDateFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("dateTimeDateFormat second run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            diffDateFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("diffDateFormat first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            diffDateFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("diffDateFormat second run: " + time);
    }

    public static void date() {
        for (int i=0; i<1000; i++) {
            // Date.parse reads the toGMTString() form and returns milliseconds, which the
            // constructor wraps.
            Date date = new java.util.Date(java.util.Date.parse(dates[i]));
        }
    }

    /**
     * A ParseException is not caught and propagates through main, ending the demo at the first
     * string it cannot read.
     */
    public static void dateTimeDateFormat() throws ParseException {
        for (int i=0; i<1000; i++) {
            Date date = dateTimeDateFormat.parse(fullDates[i]);
        }
    }

    public static void simpleDateFormat() throws ParseException {
        for (int i=0; i<1000; i++) {
            Date date = simpleDateFormat.parse(fullDates[i]);
        }
    }

    /**
     * The strings come from a separate instance, so this parse has to read DifferenceDateFormat
     * text on its own.
     */
    public static void diffDateFormat() throws ParseException {
        for (int i=0; i<1000; i++) {
            Date date = diffDateFormat.parse(diffDates[i]);
        }
    }

}
