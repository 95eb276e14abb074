/*
 * Times String.equals against String.equalsIgnoreCase on the ten-character text "0123456789". main
 * calls each comparison 20,000,000 times per run, twice in a row, and prints the elapsed
 * milliseconds of each run. The boolean results are discarded.
 */
package com.fenrerix.perf.strings;

/**
 * StringEqualsIgnoreCaseDemo.
 */
public class StringEqualsIgnoreCaseDemo {

    /**
     * Both methods compare this string with itself, so every comparison returns true; digits have
     * no case, so the ignore-case check also finds each character equal.
     */
    private static String text = "0123456789";

    public static void main(String args[]) {

        {

            int iterations = 20000000;


            long start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) compareWithEquals();
            long time = System.currentTimeMillis() - start;
            System.out.println("compareWithEquals first run: " + time);
            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) compareWithEquals();
            time = System.currentTimeMillis() - start;
            System.out.println("compareWithEquals second run: " + time);

            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) compareWithEqualsIgnoreCase();
            time = System.currentTimeMillis() - start;
            System.out.println("compareWithEqualsIgnoreCase first run: " + time);
            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) compareWithEqualsIgnoreCase();
            time = System.currentTimeMillis() - start;
            System.out.println("compareWithEqualsIgnoreCase second run: " + time);

        }
    }

    private static boolean compareWithEquals() {
        return text.equals(text);
    }

    private static boolean compareWithEqualsIgnoreCase() {
        return text.equalsIgnoreCase(text);
    }

}
