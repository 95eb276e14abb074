package com.fenrerix.perf.datastructures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import junit.framework.TestCase;

/**
 * Test <code>RandomMapCache</code> and <code>LRUMapCache</code>.
 */
public class TestMapCaches extends TestCase {

    private static Map map(final int n) {
        final Map map = new HashMap();
        for (int i = 0; i < n; i++) {
            map.put(new Integer(i), "v" + i);
        }
        return map;
    }

    /**
     * Random reads, and for RandomMapCache writes, over 20 keys through caches of 8.
     */
    public void testAnswers() {
        final Map expected = map(20);
        final Map fixed = map(20);
        final RandomMapCache random = new RandomMapCache(map(20), 8);
        final LRUMapCache lru = new LRUMapCache(fixed, 8);
        final Random rnd = new Random();
        for (int i = 0; i < 2000; i++) {
            final Integer key = new Integer(rnd.nextInt(20));
            if (i % 7 == 0) {
                expected.put(key, "w" + i);
                random.put(key, "w" + i);
            }
            assertEquals(expected.get(key), random.get(key));
            assertEquals(fixed.get(key), lru.get(key));
        }
    }

    /**
     * 9 keys read twice through a cache of 8: a cache that held all 9 would hit half the reads.
     */
    public void testCapacity() {
        final RandomMapCache random = new RandomMapCache(map(9), 8);
        for (int i = 0; i < 18; i++) {
            random.get(new Integer(i % 9));
        }
        assertTrue(random.getHitRatio() < 0.5);
    }

    /**
     * Reads 0, 1, 0, 2 with room for two: 2 evicts 1, not 0, so of 0, 1, 0, 2, 0, 1 two hit.
     */
    public void testLRUEviction() {
        final LRUMapCache cache = new LRUMapCache(map(3), 2);
        final int[] keys = { 0, 1, 0, 2, 0, 1 };
        for (int i = 0; i < keys.length; i++) {
            cache.get(new Integer(keys[i]));
        }
        assertEquals(2 / 6.0, cache.getHitRatio(), 1e-9);
    }
}
