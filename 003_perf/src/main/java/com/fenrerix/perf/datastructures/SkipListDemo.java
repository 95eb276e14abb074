/*
 * Benchmarks a SkipList sized for 500000 entries against a TreeMap on put, get and remove of
 * string keys. Keys are first used in index order for get and remove; then they are shuffled in
 * place, and put, get and remove are timed again, so the second round sees a random insertion
 * order. Each timed run builds a fresh map, and System.gc() between tests keeps garbage from one
 * phase out of the next.
 */
package com.fenrerix.perf.datastructures;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class SkipListDemo {

    /**
     * Shared by every test; shuffle reorders this array in place, which changes the order all
     * later tests use.
     */
    private static String[] elements = new String[500000];
    
    public static void main(final String[] args) {
        for (int i = 0; i < elements.length; i++) {
            // Index order is not key order: as strings, "key 10" sorts before "key 2".
            elements[i] = "key " + i;
        }
        System.gc();
        testGet();
        System.gc();
        testRemove();
        System.gc();
        // From here on the tests see keys in random order.
        shuffle(elements);
        System.gc();
        testPut();
        System.gc();
        testGet();
        System.gc();
        testRemove();
    }
    
    /**
     * Fills each map untimed and times only the gets, twice per map type, each time on a new map.
     */
    private static void testGet() {
        Map map = new SkipList(elements.length);
        put(map);
        long start = System.currentTimeMillis();
        get(map);
        long time = System.currentTimeMillis()-start;
        System.out.println("get(SkipList) first run: " + time);
        map = new SkipList(elements.length);
        put(map);
        start = System.currentTimeMillis();
        get(map);
        time = System.currentTimeMillis()-start;
        System.out.println("get(SkipList) second run: " + time);
        
        map = new TreeMap();
        put(map);
        start = System.currentTimeMillis();
        get(map);
        time = System.currentTimeMillis()-start;
        System.out.println("get(TreeMap) first run: " + time);
        map = new TreeMap();
        put(map);
        start = System.currentTimeMillis();
        get(map);
        time = System.currentTimeMillis()-start;
        System.out.println("get(TreeMap) second run: " + time);
    }
    
    /**
     * Times insertion alone into an empty map, twice per map type; main calls it only after the
     * shuffle.
     */
    private static void testPut() {
        Map map = new SkipList(elements.length);
        long start = System.currentTimeMillis();
        put(map);
        long time = System.currentTimeMillis()-start;
        System.out.println("put(SkipList) first run: " + time);
        
        map = new SkipList(elements.length);
        start = System.currentTimeMillis();
        put(map);
        time = System.currentTimeMillis()-start;
        System.out.println("put(SkipList) second run: " + time);
        
        map = new TreeMap();
        start = System.currentTimeMillis();
        put(map);
        time = System.currentTimeMillis()-start;
        System.out.println("put(TreeMap) first run: " + time);
        
        map = new TreeMap();
        start = System.currentTimeMillis();
        put(map);
        time = System.currentTimeMillis()-start;
        System.out.println("put(TreeMap) second run: " + time);
    }
    
    /**
     * Times removing every key from a freshly filled map, which leaves the map empty.
     */
    private static void testRemove() {
        Map map = new SkipList(elements.length);
        put(map);
        long start = System.currentTimeMillis();
        remove(map);
        long time = System.currentTimeMillis()-start;
        System.out.println("remove(SkipList) first run: " + time);
        
        map = new SkipList(elements.length);
        put(map);
        start = System.currentTimeMillis();
        remove(map);
        time = System.currentTimeMillis()-start;
        System.out.println("remove(SkipList) second run: " + time);
        
        map = new TreeMap();
        put(map);
        start = System.currentTimeMillis();
        remove(map);
        time = System.currentTimeMillis()-start;
        System.out.println("remove(TreeMap) first run: " + time);
        
        map = new TreeMap();
        put(map);
        start = System.currentTimeMillis();
        remove(map);
        time = System.currentTimeMillis()-start;
        System.out.println("remove(TreeMap) second run: " + time);
    }
    
    /**
     * Every key maps to the same value, so the map holds one entry per distinct key.
     */
    private static void put(Map map) {
        for (int i = 0; i < elements.length; i++) {
            map.put(elements[i], "value");
        }
    }
    
    private static void get(Map map) {
      for (int i = 0; i < elements.length; i++) {
          map.get(elements[i]);
      }
    }
    
    private static void remove(Map map) {
        for (int i = 0; i < elements.length; i++) {
            map.remove(elements[i]);
        }
      }
    
    /**
     * Unseeded, so the shuffled order differs from run to run.
     */
    private static Random rnd = new Random();

    /**
     * Randomly permutes the given array, walking from the end and swapping
     * each position with a randomly selected position at or before it.
     * This method runs in linear time.
     *
     * @param array the array to be shuffled.
     */
    private static void shuffle(Object[] array) {
        // Shuffle array
        for (int i=array.length; i>1; i--)
          swap(array, i-1, rnd.nextInt(i));
    }
    
    /**
     * Called by shuffle with i-1 and a random index from 0 to i-1. For three elements, index 2 is
     * swapped with one of 0..2, then index 1 with 0 or 1. When both indices match, the element
     * stays put.
     */
    private static void swap(Object [] arr, int i, int j) {
        Object tmp = arr[i];
        arr[i] = arr[j];
        arr[j] = tmp;
    }
    
}
