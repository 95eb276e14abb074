/*
 * Times four ways of reading every element of a 1,000-string list: index access and an Iterator,
 * each on an ArrayList and on a LinkedList holding the same elements. main fills the ArrayList,
 * copies it into the LinkedList, then times each method twice with 10,000 calls per block. Each
 * method returns the last element it read, or null for an empty list.
 */
package com.fenrerix.perf.ifsloopsandswitches;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ListIteratorLoopDemo {

    private static List arrayList = new ArrayList();
    private static List linkedList = new LinkedList();

    public static void main(String[] args) {
        int iterations = 10000;
        long start, time;
        
        for (int i = 0; i < 1000; i++)
            arrayList.add("string");
        // Both lists must hold the same 1,000 elements for the four timings to be comparable, so
        // the copy has to follow the fill.
        linkedList.addAll(arrayList);
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            arrayListLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("arrayListLoop() first run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            arrayListLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("arrayListLoop() second run: " + time);
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            arrayListIteratorLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("arrayListIteratorLoop() first run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            arrayListIteratorLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("arrayListIteratorLoop() second run: " + time);
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            linkedListLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("linkedListLoop() first run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            linkedListLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("linkedListLoop() second run: " + time);
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            linkedListIteratorLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("linkedListIteratorLoop() first run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            linkedListIteratorLoop();
        time = System.currentTimeMillis() - start;
        System.out.println("linkedListIteratorLoop() second run: " + time);
    }
    
    private static String arrayListIteratorLoop() {
        String s = null;
        for (Iterator i = arrayList.iterator(); i.hasNext(); ) {
            s = (String) i.next();
        }
        return s;
    }
    
    private static String linkedListIteratorLoop() {
        String s = null;
        // The iterator follows node links one step per element, so reading the whole LinkedList
        // takes time linear in its size.
        for (Iterator i = linkedList.iterator(); i.hasNext(); ) {
            s = (String) i.next();
        }
        return s;
    }
    
    private static String arrayListLoop() {
        String s = null;
        // Caching the size in n avoids calling size() on every test; ArrayList.get is direct array
        // indexing.
        for (int i = 0, n = arrayList.size(); i < n; i++) {
            s = (String) arrayList.get(i);
        }
        return s;
    }
    
    /**
     * LinkedList.get(i) walks nodes from the nearer end of the list, so this loop does work
     * proportional to the square of the size: with 1,000 elements, each get takes up to 500 steps.
     */
    private static String linkedListLoop() {
        String s = null;
        for (int i = 0, n = linkedList.size(); i < n; i++) {
            s = (String) linkedList.get(i);
        }
        return s;
    }    
    
}
