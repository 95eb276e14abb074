package com.fenrerix.perf.threads;

import java.util.LinkedList;

/**
 * A pool of worker threads. run hands a task to the pool, where the next free thread runs it,
 * so starting a task costs no new thread. destroy ends the threads once the queued tasks are
 * done.
 */
public class Runner {

    private LinkedList queue = new LinkedList();
    private Thread[] threads;
    private boolean destroyed;

    public Runner(int threads) {
        this.threads = new Thread[threads];
        for (int i = 0; i < threads; i++) {
            this.threads[i] = new Thread(new Runnable() {
                public void run() {
                    work();
                }
            }, "Runner-" + i);
            this.threads[i].start();
        }
    }

    public void run(Runnable task) {
        synchronized (queue) {
            queue.addLast(task);
            queue.notify();
        }
    }

    /**
     * Returns when the threads have run all queued tasks and ended.
     */
    public void destroy() {
        synchronized (queue) {
            destroyed = true;
            queue.notifyAll();
        }
        try {
            for (int i = 0; i < threads.length; i++) threads[i].join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void work() {
        try {
            while (true) {
                Runnable task;
                synchronized (queue) {
                    while (queue.isEmpty() && !destroyed) queue.wait();
                    if (queue.isEmpty()) return;
                    task = (Runnable) queue.removeFirst();
                }
                task.run();
            }
        } catch (InterruptedException e) {
            // ends this thread
        }
    }
}
