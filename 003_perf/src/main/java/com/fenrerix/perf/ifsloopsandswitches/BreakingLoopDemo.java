/*
 * Times two ways of leaving the same summing loop early: a break, or a flag tested in the loop
 * condition. Each method runs 10 times per timed block and is timed twice in a row.
 */
package com.fenrerix.perf.ifsloopsandswitches;

public class BreakingLoopDemo {

	public static void main(String[] args) {
		int iterations = 10;
		long start, time;
		
		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			booleanTerminatedLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("booleanTerminatedLoop() first run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			booleanTerminatedLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("booleanTerminatedLoop() second run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			breakTerminatedLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("breakTerminatedLoop() first run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			breakTerminatedLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("breakTerminatedLoop() second run: " + time);
	}
	
	private static int breakTerminatedLoop() {
		int a = 0;
		for (int i = 0; i < 20000000; i++) {
			a += i;
			if (a == -1) {
				break;
			}
		}
		return a;
	}
	
	/**
	 * The flag is only read at the next condition test, but nothing runs after it is set in the
	 * same pass, so the result matches breakTerminatedLoop. Both loops run all 20,000,000 steps
	 * unless the wrapping sum equals -1.
	 */
	private static int booleanTerminatedLoop() {
		int a = 0;
		boolean done = false;
		for (int i = 0; i < 20000000 && !done; i++) {
			a += i;
			if (a == -1) {
				done = true;
			}
		}
		return a;
	}	

}
