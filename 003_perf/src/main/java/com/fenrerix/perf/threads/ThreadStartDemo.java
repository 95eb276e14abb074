/*
 * Compares three costs: creating and starting a thread, only creating one, and creating a plain
 * Object. Each is measured over 100000 calls, timed twice, with five-second pauses between phases.
 */
package com.fenrerix.perf.threads;

public class ThreadStartDemo {

  public static void main(String[] args) throws InterruptedException {
    int iterations = 100000;
    long start = 0;
    start = System.currentTimeMillis();
    for (int i = 0; i < iterations; i++) {
      startThread();
    }
    System.out.println("startThread(): " + (System.currentTimeMillis() - start));
    // The pause gives the started threads time to finish before the next timing, since none of
    // them is joined.
    Thread.sleep(5000);
    start = System.currentTimeMillis();
    for (int i = 0; i < iterations; i++) {
      startThread();
    }
    System.out.println("startThread(): " + (System.currentTimeMillis() - start));
    Thread.sleep(5000);
    start = System.currentTimeMillis();
    for (int i = 0; i < iterations; i++) {
      instantiateThread();
    }
    System.out.println("instantiateThread(): " + (System.currentTimeMillis() - start));
    Thread.sleep(5000);
    start = System.currentTimeMillis();
    for (int i = 0; i < iterations; i++) {
      instantiateThread();
    }
    System.out.println("instantiateThread(): " + (System.currentTimeMillis() - start));
    Thread.sleep(5000);
    start = System.currentTimeMillis();
    for (int i = 0; i < iterations; i++) {
      instantiateObject();
    }
    System.out.println("instantiateObject(): " + (System.currentTimeMillis() - start));
    Thread.sleep(5000);
    start = System.currentTimeMillis();
    for (int i = 0; i < iterations; i++) {
      instantiateObject();
    }
    System.out.println("instantiateObject(): " + (System.currentTimeMillis() - start));
  }

  private static Object startThread() throws InterruptedException {
    // A Thread with no Runnable has an empty run, so each started thread ends at once and the time
    // measured is creation plus start.
    Thread t = new Thread();
    t.start();
    return t;
  }

  private static Object instantiateThread() {
    // The thread is never started, so no native thread is created and only the Java object is
    // built.
    return new Thread();
  }

  private static Object instantiateObject() {
    return new Object();
  }
}
