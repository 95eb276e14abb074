/*
 * Times a plain summing loop against the same sum done with ten additions per pass. Each method
 * runs 100 times per timed block and is timed twice in a row.
 */
package com.fenrerix.perf.ifsloopsandswitches;

public class LoopUnrollingDemo {

	public static void main(String[] args) {
		int iterations = 100;
		long start, time;
		
		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			normalLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("normalLoop() first run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			normalLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("normalLoop() second run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			unrolledLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("unrolledLoop() first run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			unrolledLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("unrolledLoop() second run: " + time);
	}
	
	private static int normalLoop() {
		int a = 0;
		for (int i = 0; i < 20000000; i++) 
			a += i;
		return a;
	}
	
	private static int unrolledLoop() {
		int a = 0;
		// Stepping by 10 covers exactly 0 to 19,999,999 because the bound is a multiple of 10. The
		// ten adds equal the plain loop's ten passes, so both methods return the same wrapped int.
		for (int i = 0; i < 20000000; i+=10) {
			a += i;
			a += i + 1;
			a += i + 2;
			a += i + 3;
			a += i + 4;
			a += i + 5;
			a += i + 6;
			a += i + 7;
			a += i + 8;
			a += i + 9;
		}
		return a;
	}	

}
