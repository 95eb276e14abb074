/*
 * Compares three ways of building a sentence from a planet number, the current Date and a phrase:
 * a MessageFormat compiled once, the static MessageFormat.format that is given the pattern text on
 * every call, and StringBuffer appends. main runs each helper 50 times per run, twice in
 * succession, and prints the elapsed milliseconds of each run. Arguments follow the pattern
 * indices: {0} is the number, {1} is the date used for both the time and date parts, and {2} is
 * the phrase.
 */
package com.fenrerix.perf.strings;

import java.text.MessageFormat;
import java.util.Date;

/**
 * MessageFormatDemo.
 */
public class MessageFormatDemo {

    /**
     * Compiled once when the class loads; preFormattedMessage reuses it, so its timing leaves out
     * pattern parsing.
     */
    private static MessageFormat formatter = new MessageFormat("On {1,time, long} {1,date, long}, there was {2} on planet {0,number,integer}.");

    public static void main(String args[]) {

        // 50 runs × 1000 messages gives 50,000 formatted messages per timed run.
        int iterations = 50;

        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) preFormattedMessage();
        long time = System.currentTimeMillis() - start;
        System.out.println("preFormattedMessage first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) preFormattedMessage();
        time = System.currentTimeMillis() - start;
        System.out.println("preFormattedMessage second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) plainMessage();
        time = System.currentTimeMillis() - start;
        System.out.println("plainMessage first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) plainMessage();
        time = System.currentTimeMillis() - start;
        System.out.println("plainMessage second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) formattedMessage();
        time = System.currentTimeMillis() - start;
        System.out.println("formattedMessage first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) formattedMessage();
        time = System.currentTimeMillis() - start;
        System.out.println("formattedMessage second run: " + time);
}

    /**
     * The pattern string is handed over on every call, so each of the 1000 messages includes
     * parsing the pattern as well as formatting it.
     */
    public static void formattedMessage() {
        for (int i = 0; i < 1000; i++) {
            MessageFormat.format("On {1,time, long} {1,date, long}, there was {2} on planet {0,number,integer}.", new Integer(1), new Date(), "a disturbance in the Force");
        }
    }

    public static void preFormattedMessage() {
        for (int i = 0; i < 1000; i++) {
            formatter.format(new Object[] {new Integer(1), new Date(), "a disturbance in the Force"});
        }
    }

    /**
     * Renders the date with Date.toString and has no separate time part, so its text differs from
     * the two MessageFormat variants; only the cost of building a similar sentence is compared.
     */
    public static void plainMessage() {
        for (int i = 0; i < 1000; i++) {
            String what = "a disturbance in the Force";
            Date date = new Date();
            int number = 1;
            new StringBuffer().append("On ").append(date).append(", there was ").append(what).append(" on planet ").append(number).toString();
        }
    }
}
