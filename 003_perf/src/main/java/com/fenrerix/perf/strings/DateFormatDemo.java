/*
 * Times five ways to turn the current time into text: Date.toString, a shared log4j
 * DateTimeDateFormat, a shared SimpleDateFormat, a shared DifferenceDateFormat, and a new Calendar
 * plus a new SimpleDateFormat on each call. Each variant method formats 1000 dates per call. main
 * calls each method 250 times per run and times two runs apiece. The formatters are static fields
 * created once and reused by every call.
 */
package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatDemo {

    /**
     * The pattern gives the day, the abbreviated month name in the default locale, the year, and
     * the time with a comma before the milliseconds.
     */
    private static DateFormat simpleDateFormat = new java.text.SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS");
    private static DateFormat log4JDateTimeDateFormat = new org.apache.log4j.helpers.DateTimeDateFormat();
    private static DateFormat diffDateFormat = new DifferenceDateFormat();

    public static void main(String[] args) {

        // 250 calls times 1000 formats gives 250,000 formatted dates per timed run.
        final int iterations = 250;

        long start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            diffDateFormat();
        }
        long time = System.currentTimeMillis() - start;
        System.out.println("diffDateFormat first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            diffDateFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("diffDateFormat second run: " + time);

        // Date.toString uses its own fixed layout, not the pattern above, so this run produces
        // different text from the others.
        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            date();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("date first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            date();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("date second run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            log4JAbsTDFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("log4JDateTimeDateFormat first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            log4JAbsTDFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("log4JDateTimeDateFormat second run: " + time);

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

        // This variant is timed last, after the shared-formatter runs it is compared against.
        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            dontDoThisFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("dontDoThisFormat first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            dontDoThisFormat();
        }
        time = System.currentTimeMillis() - start;
        System.out.println("dontDoThisFormat second run: " + time);

    }

    public static void date() {
        // Each result is discarded; the loop exists only to repeat the formatting 1000 times.
        for (int i=0; i<1000; i++) {
            String date = new java.util.Date().toString();
        }
    }

    public static void log4JAbsTDFormat() {
        for (int i=0; i<1000; i++) {
            String date = log4JDateTimeDateFormat.format(new java.util.Date());
        }
    }

    public static void simpleDateFormat() {
        for (int i=0; i<1000; i++) {
            String date = simpleDateFormat.format(new java.util.Date());
        }
    }

    public static void diffDateFormat() {
        for (int i=0; i<1000; i++) {
            String date = diffDateFormat.format(new java.util.Date());
        }
    }

    public static void dontDoThisFormat() {
        for (int i=0; i<1000; i++) {
            // Calendar.getInstance uses the default zone and locale, and getTime returns the
            // current instant, the same value new Date() gives.
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            // Constructing the formatter parses the pattern again on every iteration; the other
            // variants do this once, in a static field.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS");
            String result = dateFormat.format(date);
        }
    }
}
