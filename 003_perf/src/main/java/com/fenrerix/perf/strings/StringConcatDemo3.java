/*
 * Times three ways of producing "zero one two three " from four fixed pieces: chained
 * String.concat, a StringBuffer presized to 19 characters, and the + operator. main runs each
 * helper 20000 times per run, twice in a row, and prints the elapsed milliseconds of each run. The
 * results are thrown away.
 */
package com.fenrerix.perf.strings;

/**
 * StringConcatDemo3.
 */
public class StringConcatDemo3 {

    public static void main(String args[]) {
        {
            int iterations = 20000;


            long start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithStringConcat();
            long time = System.currentTimeMillis() - start;
            System.out.println("concatWithStringConcat first run: " + time);
            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithStringConcat();
            time = System.currentTimeMillis() - start;
            System.out.println("concatWithStringConcat second run: " + time);

            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithStringBuffer();
            time = System.currentTimeMillis() - start;
            System.out.println("concatWithStringBuffer first run: " + time);
            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithStringBuffer();
            time = System.currentTimeMillis() - start;
            System.out.println("concatWithStringBuffer second run: " + time);

            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithStringsAndPlus();
            time = System.currentTimeMillis() - start;
            System.out.println("concatWithStringsAndPlus first run: " + time);
            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithStringsAndPlus();
            time = System.currentTimeMillis() - start;
            System.out.println("concatWithStringsAndPlus second run: " + time);

        }
    }

    private static void concatWithStringConcat() {
        // 100 builds per call, so a run performs 2,000,000 builds.
        for (int i = 0; i < 100; i++) {
            // One extra copy per "concat()"
            "zero ".concat("one ").concat("two ").concat("three ");
        }
    }

    private static void concatWithStringBuffer() {
        for (int i = 0; i < 100; i++) {
            // 19 is 5 + 4 + 4 + 6, the lengths of the four pieces, so the buffer never has to
            // grow.
            new StringBuffer(19).append("zero ").append("one ").append("two ").append("three ").toString();
        }
    }

    private static void concatWithStringsAndPlus() {
        for (int i = 0; i < 100; i++) {
            // All four operands are string literals, so the whole expression is a compile-time
            // constant folded into one literal; each pass only assigns that literal and does no
            // concatenation at run time.
            String s = "zero " + "one " + "two " + "three ";
        }
    }
}
