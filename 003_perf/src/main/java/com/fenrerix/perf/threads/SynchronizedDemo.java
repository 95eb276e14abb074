/*
 * Times 500,000,000 setTime calls in three ways, each run twice: a plain setter, the same plain
 * setter with the whole loop inside one synchronized block, and a synchronized setter that takes
 * the object's lock on each call.
 */
package com.fenrerix.perf.threads;

public class SynchronizedDemo {

  private static UnsynchronizedTime unsynchronizedTime = new UnsynchronizedTime();
  private static SynchronizedTime synchronizedTime = new SynchronizedTime();

  public static void main(String[] args) {
    long start = 0;
    start = System.currentTimeMillis();
    setUnsynchronizedTime();
    System.out.println("setUnsynchronizedTime(): " + (System.currentTimeMillis() - start));
    start = System.currentTimeMillis();
    setUnsynchronizedTime();
    System.out.println("setUnsynchronizedTime(): " + (System.currentTimeMillis() - start));
    start = System.currentTimeMillis();
    // The lock is taken once around the entire loop, not per call, and setTime itself does no
    // locking, so only a single lock acquisition is added to the plain loop.
    synchronized (unsynchronizedTime) {
      setUnsynchronizedTime();
    }
    System.out.println("synchronized () {setUnsynchronizedTime()}: " + (System.currentTimeMillis() - start));
    start = System.currentTimeMillis();
    synchronized (unsynchronizedTime) {
      setUnsynchronizedTime();
    }
    System.out.println("synchronized () {setUnsynchronizedTime()}: " + (System.currentTimeMillis() - start));
    start = System.currentTimeMillis();
    setSynchronizedTime();
    System.out.println("setSynchronizedTime(): " + (System.currentTimeMillis() - start));
    start = System.currentTimeMillis();
    setSynchronizedTime();
    System.out.println("setSynchronizedTime(): " + (System.currentTimeMillis() - start));
  }

  private static void setUnsynchronizedTime() {
    for (int i = 0; i < 500000000; i++) {
      unsynchronizedTime.setTime(i);
    }
  }
  private static void setSynchronizedTime() {
    for (int i = 0; i < 500000000; i++) {
      synchronizedTime.setTime(i);
    }
  }

  private static class UnsynchronizedTime {
    private long time;

    public void setTime(long time) {
      this.time = time;
    }

  }

  private static class SynchronizedTime {
    private long time;

    /**
     * Each call acquires and releases this instance's monitor; only the main thread calls it, so
     * the lock is never contended.
     */
    public synchronized void setTime(long time) {
      this.time = time;
    }

  }
}
