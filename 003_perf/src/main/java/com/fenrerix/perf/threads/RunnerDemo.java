/*
 * Times 100000 calls that pass an empty Runnable to a Runner built with 100, then destroys it,
 * pauses four seconds and repeats the timing with a second Runner.
 */
package com.fenrerix.perf.threads;

public class RunnerDemo {

    private static Runner runner = new Runner(100);

    public static void main(String[] args) throws InterruptedException {
        int iterations = 100000;
        long start = 0;
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            runRunnable();
        }
        System.out.println("runRunnable(): " + (System.currentTimeMillis() - start));
        runner.destroy();
        Thread.sleep(4000);

        runner = new Runner(100);
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            runRunnable();
        }
        System.out.println("runRunnable(): " + (System.currentTimeMillis() - start));
        runner.destroy();

    }

    private static Object runRunnable() {
        // A new DummyRunnable is made per call, so the timing includes one small allocation
        // besides the hand-off to the runner.
        runner.run(new DummyRunnable());
        return null;
    }

    private static class DummyRunnable implements Runnable {

        public void run() {
        }

    }
}
