/*
 * Times three ways of turning the ints 0 to 999 into decimal text: Integer.toString, Long.toString
 * on the widened value, and a shared NumberFormat. main runs each helper 5000 times, twice in a
 * row, and prints the elapsed wall-clock milliseconds of each run. The second run repeats
 * identical work, so its figure can be set against the first, which also carries any one-time cost
 * such as class loading. The helpers discard the strings they build.
 */
package com.fenrerix.perf.strings;

import java.text.NumberFormat;

/**
 * IntegerFormatDemo.
 */
public class IntegerFormatDemo {

    /**
     * Built once for the default locale and shared by every formatIntegerToString call, so the
     * timed loops exclude creating the formatter.
     */
    private static NumberFormat formatter = NumberFormat.getInstance();

    public static void main(String args[]) {

        // Each run converts 5000 × 1000 = 5,000,000 numbers.
        int iterations = 5000;

        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) integerToString();
        long time = System.currentTimeMillis() - start;
        System.out.println("integerToString first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) integerToString();
        time = System.currentTimeMillis() - start;
        System.out.println("integerToString second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) longToString();
        time = System.currentTimeMillis() - start;
        System.out.println("longToString first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) longToString();
        time = System.currentTimeMillis() - start;
        System.out.println("longToString second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) formatIntegerToString();
        time = System.currentTimeMillis() - start;
        System.out.println("formatIntegerToString first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) formatIntegerToString();
        time = System.currentTimeMillis() - start;
        System.out.println("formatIntegerToString second run: " + time);

    }

    public static void integerToString() {
        for (int i = 0; i < 1000; i++) {
            Integer.toString(i);
        }
    }

    public static void longToString() {
        for (int i = 0; i < 1000; i++) {
            Long.toString(i);
        }
    }

    public static void formatIntegerToString() {
        for (int i = 0; i < 1000; i++) {
            formatter.format(i);
        }
    }
}
