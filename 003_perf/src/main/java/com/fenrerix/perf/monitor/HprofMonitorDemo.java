/*
 * Starts three threads that contend for one shared monitor. Each thread enters it 1000 times and
 * sleeps 100 ms inside, so at any moment one thread holds it and the others block on entry.
 */
package com.fenrerix.perf.monitor;

/**
 * Demonstrates hprof monitor capabilities. This example shows some
 * contention for a shared lock object.
 */
public class HprofMonitorDemo extends Thread {

    private static class Lock {
    }

    /**
     * Static, so all three instances synchronize on the same object.
     */
    private static Lock lock = new Lock();

    public HprofMonitorDemo(int i) {
        super("HprofMonitorThread-" + i);
    }

    public void run() {
        for (int i = 0; i < 1000; i++) {
            obtainLockAndSleep();
        }
    }

    private void obtainLockAndSleep() {
        synchronized(lock) {
            try {
                // sleep keeps the monitor held, which is what makes the other threads wait.
                Thread.sleep(100);
            }
            catch(InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }


    public static void main(String[] args) {
        HprofMonitorDemo demoInstance0 = new HprofMonitorDemo(0);
        HprofMonitorDemo demoInstance1 = new HprofMonitorDemo(1);
        HprofMonitorDemo demoInstance2 = new HprofMonitorDemo(2);
        demoInstance0.start();
        demoInstance1.start();
        demoInstance2.start();
    }
}
