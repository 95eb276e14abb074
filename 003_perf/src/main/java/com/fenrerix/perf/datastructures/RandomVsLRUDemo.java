/*
 * Compares lookups on a 1280-entry TreeMap read directly, through a RandomMapCache and through an
 * LRUMapCache, timing each twice and then printing both caches' hit ratios. Both caches wrap the
 * same TreeMap, which fillMaps populates directly before any timing, so both read from identical
 * data.
 */
package com.fenrerix.perf.datastructures;

import java.util.Map;
import java.util.TreeMap;

public class RandomVsLRUDemo {
    
    /**
     * 256 keys are read per pass, twice the 128 given to each cache constructor.
     */
    private static int getSetSize = 256;
    private static String[] keys = new String[1280];
    private static Map treeMap = new TreeMap();
    private static LRUMapCache lruCache = new LRUMapCache(treeMap, 128);
    private static RandomMapCache ramdomCache = new RandomMapCache(treeMap, 128);
    
    public static void main(final String[] args) {
        fillMaps();
        // Each timed loop performs 100000 passes of 256 gets, which is 25,600,000 lookups.
        final int iterations = 100000;
        
        // The direct TreeMap runs come first and give the uncached baseline.
        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readTreeMap(); 
        }
        System.out.println("readTreeMap() "+(System.currentTimeMillis() - start)); 
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readTreeMap();
        }
        System.out.println("readTreeMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readRandomTreeMap();
        }
        System.out.println("readRandomTreeMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readRandomTreeMap();
        }
        System.out.println("readRandomTreeMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readLRUTreeMap();
        }
        System.out.println("readLRUTreeMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readLRUTreeMap();
        }
        System.out.println("readLRUTreeMap() "+(System.currentTimeMillis() - start));
        
        // Each ratio covers both timed loops of its cache.
        System.out.println("lruCache.getHitRatio() "+lruCache.getHitRatio());
        System.out.println("ramdomCache.getHitRatio() "+ramdomCache.getHitRatio());
    }
    
    public static void readLRUTreeMap() {
        for (int i = 0; i < getSetSize; i++) {
            // Return values are ignored; only lookup time is measured.
            lruCache.get(keys[i]);
        }
    }
    
    public static void readRandomTreeMap() {
        for (int i = 0; i < getSetSize; i++) {
            ramdomCache.get(keys[i]);
        }
    }
    
    public static void readTreeMap() {
        for (int i = 0; i < getSetSize; i++) {
            treeMap.get(keys[i]);
        }
    }
    
    private static void fillMaps() {      
        for (int i = 0; i < keys.length; i++) {
            // Keys run from "key0" to "key1279", and every entry maps to the same value.
            keys[i] = "key"+i;
            treeMap.put(keys[i], "value");
        }
    }
    
}
