/*
 * Times two ways of summing 0 to 19,999,999. One adds into an array element on every step; the
 * other adds into a local and copies it back to the array once. Each method runs 100 times per
 * timed block and is timed twice in a row, so the second figure shows the method after its first
 * run.
 */
package com.fenrerix.perf.ifsloopsandswitches;

public class ArrayAccessInLoopDemo {

	public static void main(String[] args) {
		int iterations = 100;
		long start, time;
		
		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			arrayAccessInLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("arrayAccessInLoop() first run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			arrayAccessInLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("arrayAccessInLoop() second run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			arrayAccessBeforeLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("arrayAccessBeforeLoop() first run: " + time);

		start = System.currentTimeMillis();
		for (int i = 0; i < iterations; i++) 
			arrayAccessBeforeLoop();
		time = System.currentTimeMillis() - start;
		System.out.println("arrayAccessBeforeLoop() second run: " + time);
	}

    private static int arrayAccessInLoop() {
        int[] array = new int[1];
        for (int i = 0; i < 20000000; i++) 
            array[0] += i;
        return array[0];
    }
    
    /**
     * Gives the same result as arrayAccessInLoop, since the int sum wraps on overflow identically
     * in both; only where the running total lives differs.
     */
    private static int arrayAccessBeforeLoop() {
        int[] array = new int[1];
        int temp = array[0];
        for (int i = 0; i < 20000000; i++) 
            temp += i;
        array[0] = temp;
        return array[0];
    }    

}
