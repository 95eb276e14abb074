package com.fenrerix.perf.datastructures;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache in front of a map that, when full, drops the entry
 * read least recently.
 */
public class LRUMapCache {

    private final Map map;
    private final Map cache;
    private int gets;
    private int hits;

    public LRUMapCache(final Map map, final int capacity) {
        this.map = map;
        // access order: every get moves the entry to the end
        cache = new LinkedHashMap(capacity * 4 / 3 + 1, 0.75f, true) {
            protected boolean removeEldestEntry(final Map.Entry eldest) {
                return size() > capacity;
            }
        };
    }

    /**
     * Returns the value from the cache, else from the map, caching it.
     */
    public Object get(final Object key) {
        gets++;
        Object value = cache.get(key);
        if (value != null) {
            hits++;
            return value;
        }
        value = map.get(key);
        if (value != null) {
            cache.put(key, value);
        }
        return value;
    }

    /**
     * Returns the share of gets answered from the cache.
     */
    public double getHitRatio() {
        return (double) hits / gets;
    }
}
