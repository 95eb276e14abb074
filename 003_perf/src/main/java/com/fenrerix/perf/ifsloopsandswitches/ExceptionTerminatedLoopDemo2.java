/*
 * Produces CSV timings of an index loop versus an exception-terminated loop over a shared static
 * List, one row per list size from 500 to 5,000 in steps of 500. Each row holds the size, then
 * three normalLoop timings, then three exceptionTerminatedLoop timings, each for 10,000 calls. The
 * print order in runTests must therefore match the header columns.
 */
package com.fenrerix.perf.ifsloopsandswitches;

import java.util.ArrayList;
import java.util.List;

public class ExceptionTerminatedLoopDemo2 {

    private static List list = new ArrayList();
    
    public static void main(String[] args) {
        int elementsInList = 500;
        // The header's seven columns match the seven values printed per row in runTests.
        System.out.println("Elements,normalLoop 1st,normalLoop 2nd,normalLoop 3rd,exceptionTerminatedLoop 1st,exceptionTerminatedLoop 2nd,exceptionTerminatedLoop3rd");
        while (elementsInList < 5500) {
            runTests(elementsInList, 10000);
            elementsInList += 500;
        }
    }
    
    private static void runTests(int elementsInList, int iterations) {
        // Every value but the last is printed with a trailing comma; only the final println ends
        // the row.
        System.out.print(elementsInList + ",");
        
        long start, time;

        list.clear();
        System.gc();

        for (int i = 0; i < elementsInList; i++)
            list.add("string");
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            normalLoop();
        time = System.currentTimeMillis() - start;
        System.out.print(time + ",");

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            normalLoop();
        time = System.currentTimeMillis() - start;
        System.out.print(time + ",");

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            normalLoop();
        time = System.currentTimeMillis() - start;
        System.out.print(time + ",");

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            exceptionTerminatedLoop();
        time = System.currentTimeMillis() - start;
        System.out.print(time + ",");

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            exceptionTerminatedLoop();
        time = System.currentTimeMillis() - start;
        System.out.print(time + ",");

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            exceptionTerminatedLoop();
        time = System.currentTimeMillis() - start;
        System.out.println(time);
    }
    
    /**
     * The loop has no exit condition. It ends when get is called with an index equal to the size
     * and throws, which leaves s at the last element, or at null if the list is empty.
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
