/*
 * Submits 10000 counting tasks to a Runner of 10 and expects destroy to return only after every
 * task has run.
 */
package com.fenrerix.perf.threads;

import junit.framework.TestCase;

public class TestRunnerTasks extends TestCase {

    private int count;

    public void testAllTasksRunBeforeDestroyReturns() {
        Runner runner = new Runner(10);
        Runnable task = new Runnable() {
            public void run() {
                // The same lock guards count in the tasks and in the final check.
                synchronized (TestRunnerTasks.this) {
                    count++;
                }
            }
        };
        for (int i = 0; i < 10000; i++) runner.run(task);
        runner.destroy();
        synchronized (this) {
            assertEquals(10000, count);
        }
    }
}
