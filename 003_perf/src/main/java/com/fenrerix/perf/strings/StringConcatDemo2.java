/*
 * Times four ways of building a 7168-character string by doubling "aString" ten times:
 * String.concat, a default StringBuffer, a StringBuffer presized to the final length, and the +
 * operator. main runs each builder 2000 times per run, twice in a row, and prints the elapsed
 * milliseconds of each run. The built strings are discarded.
 */
package com.fenrerix.perf.strings;

/**
 * StringConcatDemo2.
 */
public class StringConcatDemo2 {

    public static void main(String args[]) {
        int iterations = 2000;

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
        for (int i = 0; i < iterations; i++) concatWithPresizedStringBuffer();
        time = System.currentTimeMillis() - start;
        System.out.println("concatWithPresizedStringBuffer first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) concatWithPresizedStringBuffer();
        time = System.currentTimeMillis() - start;
        System.out.println("concatWithPresizedStringBuffer second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) concatWithStringsAndPlus();
        time = System.currentTimeMillis() - start;
        System.out.println("concatWithStringsAndPlus first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) concatWithStringsAndPlus();
        time = System.currentTimeMillis() - start;
        System.out.println("concatWithStringsAndPlus second run: " + time);
    }

    private static String concatWithStringConcat() {
        String s = "aString";
        // 10 doublings of a 7 character string result
        // in a 7168 character string
        for (int i = 0; i < 10; i++) {
            // Each pass allocates a string of twice the length and copies s into both halves.
            s = s.concat(s);
        }
        return s;
    }

    private static String concatWithPresizedStringBuffer() {
        // 7168 matches the final length, so none of the ten appends needs to grow the buffer.
        StringBuffer sb = new StringBuffer(7168);
        sb.append("aString");
        for (int i = 0; i < 10; i++) {
            // Each pass copies the contents twice, once into the String made by toString and once
            // back into the buffer, so the length doubles: 7, 14, 28, … 7168.
            sb.append(sb.toString());
        }
        return sb.toString();
    }

    private static String concatWithStringBuffer() {
        // StringBuffer(String) starts with a capacity of the text's length plus 16, here 23, so
        // the buffer must grow several times as the length doubles toward 7168.
        StringBuffer sb = new StringBuffer("aString");
        for (int i = 0; i < 10; i++) {
            // Same doubling as the presized variant, with the regrowth copies added on top.
            sb.append(sb.toString());
        }
        return sb.toString();
    }

    private static String concatWithStringsAndPlus() {
        String s = "aString";
        for (int i = 0; i < 10; i++) {
            // Each pass copies s twice into a new string.
            s = s + s;
        }
        return s;
    }

}
