/*
 * Repeats the try/catch-in-loop comparison with a bare counter increment as the loop body. It runs
 * 100,000 calls per pass, so each pass performs 100,000 × 100,000 = 10 billion increments, and
 * prints elapsed milliseconds.
 */
package com.fenrerix.perf.exceptions;

public class TryCatchInLoopDemo2 {

    public static void main( String[] args ) {
        int ITERATIONS = 100000;

        long start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) simpleAddMethodWithoutTryCatch();
        long time = System.currentTimeMillis() - start;
        System.out.println( "simpleAddMethodWithoutTryCatch() first run: "+time );
        // The second pass runs code that has already executed, so the gap between the two timings
        // shows the effect of warm-up.
        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) simpleAddMethodWithoutTryCatch();
        time = System.currentTimeMillis() - start;
        System.out.println( "simpleAddMethodWithoutTryCatch() second run: "+time );

        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) simpleAddMethodWithTryCatch();
        time = System.currentTimeMillis() - start;
        System.out.println( "simpleAddMethodWithTryCatch() first run: "+time );
        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) simpleAddMethodWithTryCatch();
        time = System.currentTimeMillis() - start;
        System.out.println( "simpleAddMethodWithTryCatch() second run: "+time );
    }

    private static int simpleAddMethodWithoutTryCatch() {
        int i = 0;
        for ( int j = 0; j < 100000; j++ ) {
            i++;
        }
        return i;
    }

    private static int simpleAddMethodWithTryCatch() {
        int i = 0;
        for ( int j = 0; j < 100000; j++ ) {
            // An int increment throws no exception, so the catch is never entered; only the
            // presence of the try differs from the other method.
            try {
                i++;
            }
            catch ( Exception e ) {}
        }
        return i;
    }

}
