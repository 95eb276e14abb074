/*
 * Starts three threads that each enter one shared monitor 1000 times and call wait(100) on it,
 * giving contention on a monitor that is waited on rather than only held.
 */
package com.fenrerix.perf.monitor;

/**
 * Demonstrates hprof monitor capabilities. This example shows some
 * contention for a shared lock object that is waited on.
 */
public class HprofMonitorDemo2 extends Thread {

    private static class Lock {
    }

    private static Lock lock = new Lock();

    public HprofMonitorDemo2(int i) {
        super("HprofMonitorThread-" + i);
    }

    public void run() {
        for (int i = 0; i < 1000; i++) {
            obtainLockAndWait();
        }
    }

    private void obtainLockAndWait() {
        synchronized(lock) {
            try {
                // Unlike sleep, wait releases the monitor until the 100 ms timeout elapses, then
                // reacquires it before returning, so other threads can enter meanwhile.
                lock.wait(100);
            }
            catch(InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }


    public static void main(String[] args) {
        HprofMonitorDemo2 demoInstance0 = new HprofMonitorDemo2(0);
        HprofMonitorDemo2 demoInstance1 = new HprofMonitorDemo2(1);
        HprofMonitorDemo2 demoInstance2 = new HprofMonitorDemo2(2);
        demoInstance0.start();
        demoInstance1.start();
        demoInstance2.start();
    }
}
