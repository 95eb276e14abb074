/*
 * Times 32-key lookup passes over a HashMap and a TreeMap, each read both directly and through a
 * RandomMapCache built with 128, then prints each cache's hit ratio. All maps and caches are
 * static and shared, so every timed loop sees the state earlier loops left. fillMaps must run
 * first, and it populates the backing maps only through the cache wrappers' put.
 */
package com.fenrerix.perf.datastructures;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class RandomCacheDemo {
    
    /**
     * Only the first 32 of the 1280 keys are read on each pass.
     */
    private static int getSetSize = 32;
    private static String[] keys = new String[1280];
    private static Map hashMap = new HashMap();
    private static Map treeMap = new TreeMap();
    /**
     * Each wrapper holds its own backing map, so the two caches' hit counts stay separate.
     */
    private static RandomMapCache cachedHashMap = new RandomMapCache(hashMap, 128);
    private static RandomMapCache cachedTreeMap = new RandomMapCache(treeMap, 128);
    
    public static void main(final String[] args) {
        fillMaps();
        // Each timed loop makes 100000 passes of 32 gets, which is 3,200,000 lookups.
        final int iterations = 100000;
        long start = System.currentTimeMillis();
        // Each variant is timed twice in a row; the first figure also carries first-use and
        // compilation costs.
        for (int i = 0; i < iterations; i++) {
            readCachedHashMap();
        }
        System.out.println("readCachedHashMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readCachedHashMap();
        }
        System.out.println("readCachedHashMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readHashMap(); 
        }
        System.out.println("readHashMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readHashMap();
        }
        System.out.println("readHashMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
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
            readCachedTreeMap();
        }
        System.out.println("readCachedTreeMap() "+(System.currentTimeMillis() - start));
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            readCachedTreeMap();
        }
        System.out.println("readCachedTreeMap() "+(System.currentTimeMillis() - start));
        
        // Each ratio covers every get on that cache across both of its timed loops.
        System.out.println("cachedHashMap.getHitRatio() "+cachedHashMap.getHitRatio());
        System.out.println("cachedTreeMap.getHitRatio() "+cachedTreeMap.getHitRatio());
    }
    
    /**
     * Results are discarded; only the time spent in the lookups matters.
     */
    public static void readCachedHashMap() {
        for (int i = 0; i < getSetSize; i++) {
            cachedHashMap.get(keys[i]);
        }
    }
    
    public static void readCachedTreeMap() {
        for (int i = 0; i < getSetSize; i++) {
            cachedTreeMap.get(keys[i]);
        }
    }
    
    public static void readHashMap() {
        for (int i = 0; i < getSetSize; i++) {
            hashMap.get(keys[i]);
        }
    }
    
    public static void readTreeMap() {
        for (int i = 0; i < getSetSize; i++) {
            treeMap.get(keys[i]);
        }
    }
    
    private static void fillMaps() {      
        for (int i = 0; i < keys.length; i++) {
            // Keys are "key0" through "key1279", all mapped to the same value.
            keys[i] = "key"+i;
            cachedHashMap.put(keys[i], "value");
            cachedTreeMap.put(keys[i], "value");
        }
    }
    
}
