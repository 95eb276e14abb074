package com.fenrerix.perf.classloading;

/**
 * This Demo does nothing.
 *
 * Use this demo to measure the base time of the JVM in your system.
 *
 */
public class DoNothingDemo {

    /**
     * The empty body leaves only JVM startup and shutdown to be timed.
     */
    public static void main(final String[] args) {
        // do nothing
    }
}
