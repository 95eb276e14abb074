package com.fenrerix.perf.classloading;

/**
 * This demo warms up the initial classloading process.
 * This can lead to noticeable improvements when
 * triggering the initial classloading on another thread
 * while doing some other operations like disk I/O
 * in a multithreaded application.
 */
public class BackgroundClassLoaderDemo {

    public static void main(final String[] args) {
        // main only starts the loader thread and returns; nothing else runs alongside it here.
        Thread t = new BackgroundClassLoader(new String [] { "java.math.BigDecimal" });
        t.start();
    }

}
