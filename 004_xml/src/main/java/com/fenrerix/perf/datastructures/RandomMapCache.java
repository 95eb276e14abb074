package com.fenrerix.perf.datastructures;

import java.util.Map;

/**
 * A random cache in front of a map. Reads are answered from the cache
 * when they can be, writes go to both.
 * The capacity is rounded up to a power of two.
 */
public class RandomMapCache extends RandomCache {

    private final Map map;
    private int gets;
    private int hits;

    public RandomMapCache(final Map map, final int capacity) {
        super(powerOfTwo(capacity));
        this.map = map;
    }

    private static int powerOfTwo(final int n) {
        int p = 1;
        while (p < n) {
            p <<= 1;
        }
        return p;
    }

    /**
     * Returns the value from the cache, else from the map, caching it.
     */
    public Object get(final Object key) {
        gets++;
        Object value = super.get(key);
        if (value != null) {
            hits++;
            return value;
        }
        value = map.get(key);
        if (value != null) {
            super.put(key, value);
        }
        return value;
    }

    /**
     * Writes the value to the map and the cache; returns the map's old value.
     */
    public Object put(final Object key, final Object value) {
        super.put(key, value);
        return map.put(key, value);
    }

    /**
     * Returns the share of gets answered from the cache.
     */
    public double getHitRatio() {
        return (double) hits / gets;
    }
}
