package com.fenrerix.perf.monitor;

/**
 * Demonstrates hprof monitor capabilities. This example shows
 * a deadlock.
 * </p><p>
 * The output should look similar to this inside of an hprof file:
 * <pre>
 * THREAD START (obj=43e00030, id = 1, name="left-right Thread", group="main")
 * THREAD START (obj=43e43550, id = 2, name="right-left Thread", group="main")
 * ...
 * MONITOR DUMP BEGIN
 *   MONITOR java/lang/String@43e00158a
 *     owner: thread 1
 *     entry count: 1
 *   MONITOR java/lang/String@43e00160a
 *     owner: thread 2
 *     entry count: 1
 *   MONITOR java/lang/String@43e00168a
 *     owner: thread 2
 *     entry count: 1
 *   MONITOR com/fenrerix/perf/monitor/DeadlockDemo$Lock@43e00170a
 *     owner: thread 2
 *     entry count: 1
 *     waiting to obtain: thread 1
 *   MONITOR com/fenrerix/perf/monitor/DeadlockDemo$Lock@43e00178a
 *     owner: thread 1
 *     entry count: 1
 *     waiting to obtain: thread 2
 * MONITOR DUMP END
 * ...
 * TRACE 232098: (thread=1)
 *  com.fenrerix.perf.monitor.DeadlockDemo.run(DeadlockDemo.java:25)
 * ...
 * TRACE 231433: (thread=2)
 *  com.fenrerix.perf.monitor.DeadlockDemo.run(DeadlockDemo.java:25)
 * </pre>
 */

public class DeadlockDemo extends Thread {

    /**
     * Both threads are built over the same two Lock objects, handed in opposite order.
     */
    private Lock firstLock, secondLock;

    private static class Lock {
        // left out on purpose - we use this class just as a placeholder for
        // synchronization.
    }

    public DeadlockDemo(String name, Lock firstLock, Lock secondLock) {
        super(name);
        this.firstLock = firstLock;
        this.secondLock = secondLock;
    }

    /**
     * Takes firstLock, then secondLock, on every pass and never returns; the loop ends only by
     * deadlock or by exiting the process.
     */
    public void run() {
        while(true) {
            synchronized(firstLock) {
                System.out.println(getName() + ": Obtained first lock.");
                synchronized(secondLock) {
                    System.out.println(getName() + ": Obtained second lock.");
                }
            }
        }
    }

    public static void main(String[] args) {
        // The second thread gets the locks reversed. Left-right can hold leftLock while waiting
        // for rightLock as right-left holds rightLock while waiting for leftLock, which is the
        // cycle in the hprof dump above.
        Lock leftLock = new Lock(), rightLock = new Lock();
        DeadlockDemo leftRight = new DeadlockDemo("left-right Thread", leftLock, rightLock);
        DeadlockDemo rightLeft = new DeadlockDemo("right-left Thread", rightLock, leftLock);

        // after running for a while, these two threads will deadlock...
        leftRight.start();
        rightLeft.start();
    }

}
