/*
 * Times five ways of building the same 7000-character string by appending "aString" 1000 times:
 * String.concat, a default StringBuffer, a StringBuffer and a CharBuffer each sized to the final
 * length up front, and the + operator. main runs each builder 200 times per run, twice back to
 * back, and prints the elapsed milliseconds of each run. The built strings are discarded.
 */
package com.fenrerix.perf.strings;

import java.nio.CharBuffer;

/**
 * StringConcatDemo1.
 */
public class StringConcatDemo1 {

    public static void main(String args[]) {
        {
            int iterations = 200;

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

            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithPresizedCharBuffer();
            time = System.currentTimeMillis() - start;
            System.out.println("concatWithPresizedCharBuffer first run: " + time);
            start = System.currentTimeMillis();
            for (int i = 0; i < iterations; i++) concatWithPresizedCharBuffer();
            time = System.currentTimeMillis() - start;
            System.out.println("concatWithPresizedCharBuffer second run: " + time);

        }
    }

    /**
     * Each concat copies the whole current string into a new one, so the characters copied add up
     * to 7 × (1 + 2 + … + 1000) = 3,503,500 per call, against about 7000 for the buffers.
     */
    private static String concatWithStringConcat() {
        String s = "";
        for (int i = 0; i < 1000; i++) {
            s = s.concat("aString");
        }
        return s;
    }

    private static String concatWithPresizedStringBuffer() {
        // 7000 is 1000 appends × 7 characters, so the buffer never has to grow.
        StringBuffer sb = new StringBuffer(7000);
        for (int i = 0; i < 1000; i++) {
            sb.append("aString");
        }
        return sb.toString();
    }

    private static String concatWithStringBuffer() {
        // Starts at the default capacity and grows whenever an append overflows it, copying its
        // contents on each growth; the presized version avoids this cost.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 1000; i++) {
            sb.append("aString");
        }
        return sb.toString();
    }

    private static String concatWithStringsAndPlus() {
        String s = "";
        for (int i = 0; i < 1000; i++) {
            // Copies all of s into a new string on every pass, so the cost grows quadratically,
            // as with concat.
            s = s + "aString";
        }
        return s;
    }

    private static String concatWithPresizedCharBuffer() {
        // Sized to exactly 7000 characters; a CharBuffer cannot grow, so one more put would throw
        // BufferOverflowException.
        CharBuffer cb = CharBuffer.allocate(7000);
        for (int i = 0; i < 1000; i++) {
            cb.put("aString");
        }
        // After the puts, the position is 7000 and equals the limit. toString returns only the
        // characters between position and limit, so without flip the result would be empty. flip
        // sets the limit to 7000 and the position to 0.
        cb.flip();
        return cb.toString();
    }
}
