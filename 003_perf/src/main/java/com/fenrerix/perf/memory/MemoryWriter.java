/*
 * A daemon thread, started by its own constructor, that prints a header and then total and free
 * heap bytes every 500 ms until interrupted; being a daemon, it does not keep the JVM running.
 */
package com.fenrerix.perf.memory;

/**
 * MemoryWriter.
 */
public class MemoryWriter extends Thread {

    public MemoryWriter() {
        super("MemoryWriter");
        setDaemon(true);
        System.out.println("Total\tFree");
        start();
    }

    public synchronized void run() {
        try {
            while (true) {
                System.out.println(Runtime.getRuntime().totalMemory() + "\t" + Runtime.getRuntime().freeMemory());
                wait(500);
            }
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
