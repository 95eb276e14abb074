/*
 * Compares three ways of fetching a singleton: a synchronized accessor, a holder class and a
 * volatile field. Each way makes 100,000,000 calls and is timed twice. All calls come from the
 * main thread, so the numbers show the cost of the lock, the plain static read and the volatile
 * read with no contention.
 */
package com.fenrerix.perf.threads;

public class SingletonDemo {

    public static void main(String[] args) {
        int iterations = 100000000;
        synchronizedclass(iterations);
        holderclass(iterations);

        volatileinstance(iterations);
    }

    private static void synchronizedclass(int iterations) {
        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            SynchronizedSingleton.getInstance();
        }
        System.out.println("SynchronizedSingleton.getInstance(): " + (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            SynchronizedSingleton.getInstance();
        }
        System.out.println("SynchronizedSingleton.getInstance(): " + (System.currentTimeMillis() - start));
    }

    private static void holderclass(int iterations) {
        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            HolderClassSingleton.getInstance();
        }
        System.out.println("HolderClassSingleton.getInstance(): " + (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            HolderClassSingleton.getInstance();
        }
        System.out.println("HolderClassSingleton.getInstance(): " + (System.currentTimeMillis() - start));
    }
    private static void volatileinstance(int iterations) {
        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            VolatileSingleton.getInstance();
        }
        System.out.println("VolatileSingleton.getInstance(): " + (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            VolatileSingleton.getInstance();
        }
        System.out.println("VolatileSingleton.getInstance(): " + (System.currentTimeMillis() - start));
    }

    private static class HolderClassSingleton {

        private static SingletonHolder instanceHolder;

        /**
         * The JVM initialises SingletonHolder, and so creates the instance, on the first
         * getInstance call. Class initialisation happens once under the JVM's own lock, and later
         * calls read the final field without locking.
         */
        private static class SingletonHolder {
            static final HolderClassSingleton instance = new HolderClassSingleton();
        }

        public static HolderClassSingleton getInstance() {
            return SingletonHolder.instance;
        }

    }

    private static class VolatileSingleton {

        /**
         * Each getInstance reads this volatile field. After the first call it is never null, so
         * the instance is created once in this single-threaded run.
         */
        private static volatile VolatileSingleton instance;

        public static VolatileSingleton getInstance() {
            if (instance == null) {
                instance = new VolatileSingleton();
            }
            return instance;
       }

    }

    private static class SynchronizedSingleton {

        private static SynchronizedSingleton instance;

        /**
         * The method locks the SynchronizedSingleton class object on every call, even after the
         * instance exists.
         */
        public static synchronized SynchronizedSingleton getInstance() {
            if (instance == null) {
                instance = new SynchronizedSingleton();
            }
            return instance;
       }

    }

}
