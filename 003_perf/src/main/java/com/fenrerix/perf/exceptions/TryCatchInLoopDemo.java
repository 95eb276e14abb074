/*
 * Compares the time of summing Integer.parseInt("1") 100,000 times per call with and without a
 * try/catch around each parse. Each variant runs 100 calls in each of two timed passes, printing
 * elapsed milliseconds.
 */
package com.fenrerix.perf.exceptions;

public class TryCatchInLoopDemo {

    public static void main( String[] args ) {
        int ITERATIONS = 100;

        long start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) loopWithoutTryCatch();
        long time = System.currentTimeMillis() - start;
        System.out.println( "loopWithoutTryCatch() first run: "+time );
        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) loopWithoutTryCatch();
        time = System.currentTimeMillis() - start;
        System.out.println( "loopWithoutTryCatch() second run: "+time );

        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) loopWithTryCatch();
        time = System.currentTimeMillis() - start;
        System.out.println( "loopWithTryCatch() first run: "+time );
        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) loopWithTryCatch();
        time = System.currentTimeMillis() - start;
        System.out.println( "loopWithTryCatch() second run: "+time );
    }

    private static int loopWithoutTryCatch() {
        int sum = 0;
        for ( int i = 0; i < 100000; i++ ) {
            sum += Integer.parseInt( "1" );
        }
        // Always returns 100,000 because every parse yields 1, and main discards the result.
        return sum;
    }

    private static int loopWithTryCatch() {
        int sum = 0;
        for ( int i = 0; i < 100000; i++ ) {
            try {
                sum += Integer.parseInt( "1" );
            }
            catch ( NumberFormatException nfe ) {
                // Never reached, since "1" always parses; the handler exists only so the loop body
                // sits inside a try/catch.
                nfe.printStackTrace();
            }
        }
        return sum;
    }

}
