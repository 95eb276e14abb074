/*
 * Passes an empty Runnable to one Runner 100000 times, then calls destroy; with no assertions, it
 * fails only if a call throws.
 */
package com.fenrerix.perf.threads;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestRunner extends TestCase {

    public TestRunner(String name) {
        super(name);
    }

    public void test() {
    	Runner runner = new Runner(200);
    	Runnable runnable = new Runnable() {
    		public void run() {}
    	};
    	for (int i=0; i<100000; i++) {
    		runner.run(runnable);
    	}
    	runner.destroy();
    }

    public static TestSuite suite() {
        return new TestSuite(TestRunner.class);
    }

    public static void main(final String args[]) {
        // Fully qualified because this class is itself named TestRunner.
        junit.textui.TestRunner.run(suite());
    }

}
