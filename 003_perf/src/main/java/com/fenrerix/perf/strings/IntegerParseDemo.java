/*
 * Times four ways of parsing the fixed text "123456": Integer.parseInt, Long.parseLong, a shared
 * NumberFormat followed by intValue, and NumberParser.parseInt. main calls each helper 5000 times
 * per run, and each helper parses 1000 times, so a run is 5,000,000 parses. Every method is run
 * twice back to back, and the elapsed milliseconds of each run are printed. The parsed values are
 * discarded.
 */
package com.fenrerix.perf.strings;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * IntegerParseDemo.
 */
public class IntegerParseDemo {

    /**
     * Shared by all formatterParseInteger calls, so only parsing is timed, not creating the
     * formatter; it uses the default locale.
     */
    private static NumberFormat formatter = NumberFormat.getInstance();

    /**
     * Declares Exception because formatterParseInteger can throw ParseException; such a failure
     * would end main before the later timings are printed.
     */
    public static void main(String args[]) throws Exception {

        int iterations = 5000;

        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseInteger();
        long time = System.currentTimeMillis() - start;
        System.out.println("parseInteger first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseInteger();
        time = System.currentTimeMillis() - start;
        System.out.println("parseInteger second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseLong();
        time = System.currentTimeMillis() - start;
        System.out.println("parseLong first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseLong();
        time = System.currentTimeMillis() - start;
        System.out.println("parseLong second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) formatterParseInteger();
        time = System.currentTimeMillis() - start;
        System.out.println("formatterParseInteger first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) formatterParseInteger();
        time = System.currentTimeMillis() - start;
        System.out.println("formatterParseInteger second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseIntegerParser();
        time = System.currentTimeMillis() - start;
        System.out.println("parseIntegerParser first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) parseIntegerParser();
        time = System.currentTimeMillis() - start;
        System.out.println("parseIntegerParser second run: " + time);

    }

    public static void parseInteger() {
        for (int i = 0; i < 1000; i++) {
            Integer.parseInt("123456");
        }
    }

    public static void parseLong() {
        for (int i = 0; i < 1000; i++) {
            Long.parseLong("123456");
        }
    }

    /**
     * NumberFormat.parse returns a Number, so intValue is needed to reach an int like the other
     * helpers; a ParseException goes straight up through main.
     */
    public static void formatterParseInteger() throws ParseException {
        for (int i = 0; i < 1000; i++) {
            formatter.parse("123456").intValue();
        }
    }

    public static void parseIntegerParser() {
        for (int i = 0; i < 1000; i++) {
            // Same input and the same count of 1000 as the other helpers, so its timing compares
            // directly with theirs.
            NumberParser.parseInt("123456");
        }
    }
}
