/*
 * Compares a size-bounded loop over a List with one that reads past the end and stops when get
 * throws IndexOutOfBoundsException. main runs the tests at 10, 100, 1,000, 10,000, 100,000 and
 * 1,000,000 elements and stops once the size reaches 10,000,000. All methods share the static
 * list, which runTests refills before timing each method twice, with 10,000 calls per block.
 */
package com.fenrerix.perf.ifsloopsandswitches;

import java.util.ArrayList;
import java.util.List;

public class ExceptionTerminatedLoopDemo {

    private static List list = new ArrayList();
    
    public static void main(String[] args) {
        int elementsInList = 10;
        while (elementsInList < 10000000) {
            runTests(elementsInList, 10000);
            elementsInList *= 10;
        }
    }
    
    private static void runTests(int elementsInList, int iterations) {
        System.out.println("Elements in List: " + elementsInList);
        
        long start, time;

        // Clearing the list and requesting a collection keeps the previous size's list from
        // weighing on this size's timings; System.gc is only a request.
        list.clear();
        System.gc();

        for (int i = 0; i < elementsInList; i++)
            list.add("string");
        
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
            exceptionTerminatedLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("exceptionTerminatedLoop() first run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            exceptionTerminatedLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("exceptionTerminatedLoop() second run: " + time);
    }
    
    /**
     * Returns the last element, or null for an empty list, because the first out-of-range get
     * throws before anything is assigned to s.
     */
    private static String exceptionTerminatedLoop() {
        String s = null;
        try {
            int i = 0;
            while(true) {
                s = (String) list.get(i++);
            }
        } catch (IndexOutOfBoundsException e) {
            // reaching the end of the list terminates the loop
        }
        return s;
    }
    
    private static String normalLoop() {
        String s = null;
        for (int i = 0, n = list.size(); i < n; i++) {
            s = (String) list.get(i);
        }
        return s;
    }

}
