/*
 * Times three ways of putting "weite " into "Hallo Welt " at index 7: splitting with substring and
 * joining with concat, StringBuffer.insert, and splitting then joining with +. main runs each
 * helper 4,000,000 times per run, twice in succession, and prints the elapsed milliseconds of each
 * run. The resulting strings are discarded.
 */
package com.fenrerix.perf.strings;

/**
 * Insert string in string.
 */
public class StringInsertDemo {

    private static String halloWelt = "Hallo Welt ";
    private static String weite = "weite ";

    public static void main(String args[]) {
        int iterations = 4000000;

        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) insertWithStrings();
        long time = System.currentTimeMillis() - start;
        System.out.println("insertWithStrings first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) insertWithStrings();
        time = System.currentTimeMillis() - start;
        System.out.println("insertWithStrings second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) insertWithStringBuffer();
        time = System.currentTimeMillis() - start;
        System.out.println("insertWithStringBuffers first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) insertWithStringBuffer();
        time = System.currentTimeMillis() - start;
        System.out.println("insertWithStringBuffers second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) insertWithStringsAndPlus();
        time = System.currentTimeMillis() - start;
        System.out.println("insertWithStringsAndPlus first run: " + time);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) insertWithStringsAndPlus();
        time = System.currentTimeMillis() - start;
        System.out.println("insertWithStringsAndPlus second run: " + time);
    }

    private static void insertWithStrings() {
        // Splits at index 7, the same index that insertWithStringBuffer inserts at, so all three
        // helpers produce the same string.
        String hallo = halloWelt.substring(0, 7);
        String welt = halloWelt.substring(7);
        // The first concat makes an intermediate string of the front part plus "weite ", and the
        // second concat copies that string again into the final result.
        String result = hallo.concat(weite).concat(welt);
    }

    private static void insertWithStringBuffer() {
        // The buffer copies the 11-character text with a capacity of 11 + 16 = 27, which is enough
        // for the 17-character result. insert therefore never has to grow it, and only shifts the
        // characters from index 7 right by 6.
        StringBuffer stringBuffer = new StringBuffer(halloWelt);
        stringBuffer.insert(7, weite);
        String result = stringBuffer.toString();
    }

    private static void insertWithStringsAndPlus() {
        String hallo = halloWelt.substring(0, 7);
        String welt = halloWelt.substring(7);
        // Copies the three parts into one new string.
        String result = hallo + weite + welt;
    }

}
