/*
 * Times three ways of throwing and catching an exception 10,000 times per call, each call repeated
 * 100 times and each variant timed in two back-to-back passes, printing elapsed wall-clock
 * milliseconds. normalException allocates a new Exception per throw, so a stack trace is captured
 * every time. reusedException throws one shared static instance whose trace was captured once,
 * when the class was initialized. reusedExceptionFilledInStacktrace reuses that instance but
 * recaptures its trace before each throw, isolating the cost of trace capture from allocation.
 */
package com.fenrerix.perf.exceptions;

public class ReusedExceptionDemo {

    /**
     * Its stack trace points at the static initializer, not at any throw site, unless
     * fillInStackTrace is called again.
     */
    private static final Exception REUSED_EXCEPTION = new Exception( "Stacktrace is invalid." );

    public static void main( String[] args ) {
        int ITERATIONS = 100;

        long start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) normalException();
        // Each timed block covers 100 × 10,000 = 1,000,000 throws, so the printed milliseconds are
        // per million.
        long time = System.currentTimeMillis() - start;
        System.out.println( "normalException() first run: "+time );
        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) normalException();
        time = System.currentTimeMillis() - start;
        System.out.println( "normalException() second run: "+time );

        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) reusedException();
        time = System.currentTimeMillis() - start;
        System.out.println( "reusedException() first run: "+time );
        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) reusedException();
        time = System.currentTimeMillis() - start;
        System.out.println( "reusedException() second run: "+time );

        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) reusedExceptionFilledInStacktrace();
        time = System.currentTimeMillis() - start;
        System.out.println( "reusedExceptionFilledInStacktrace() first run: "+time );
        start = System.currentTimeMillis();
        for ( int i = 0; i < ITERATIONS; i++ ) reusedExceptionFilledInStacktrace();
        time = System.currentTimeMillis() - start;
        System.out.println( "reusedExceptionFilledInStacktrace() second run: "+time );
    }

    private static void normalException() {
        for ( int i = 0; i < 10000; i++ ) {
            try {
                throw new Exception();
            }
            catch ( Exception e) {}
        }
    }

    private static void reusedException() {
        for ( int i = 0; i < 10000; i++ ) {
            try {
                throw REUSED_EXCEPTION;
            }
            catch ( Exception e) {}
        }
    }

    private static void reusedExceptionFilledInStacktrace() {
        for ( int i = 0; i < 10000; i++ ) {
            try {
                // refresh the stack trace before rethrowing
                REUSED_EXCEPTION.fillInStackTrace();
                throw REUSED_EXCEPTION;
            }
            catch ( Exception e) {}
        }
    }
}
