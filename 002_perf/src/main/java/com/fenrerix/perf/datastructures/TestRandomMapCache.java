/*
 * Exercises RandomMapCache wrapped around an empty HashMap with a requested capacity of 100,
 * checking its capacity and the map-style return values of get and put. Each case builds a fresh
 * cache, so no entries carry over between tests.
 */
package com.fenrerix.perf.datastructures;

import java.util.HashMap;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test RandomMapCache.
 */
public class TestRandomMapCache extends TestCase {
    public TestRandomMapCache(String name) {
        super(name);
    }

    public void testCapacity() {
        RandomMapCache rmc = new RandomMapCache(new HashMap(), 100);
        // A request of 100 is expected to report 128, the next power of two at or above it.
        Assert.assertEquals(128, rmc.getCapacity());
    }

    public void testGet() {
        RandomMapCache rmc = new RandomMapCache(new HashMap(), 100);
        // An empty cache must answer null for any key.
        Assert.assertNull(rmc.get("Hello"));
    }

    public void testPut() {
        RandomMapCache rmc = new RandomMapCache(new HashMap(), 100);
        // A first put of a key returns null because there was no earlier value.
        Assert.assertNull(rmc.put("Hey", "You"));
    }

    public void testPutGet() {
        RandomMapCache rmc = new RandomMapCache(new HashMap(), 100);
        Assert.assertNull(rmc.put("Hey", "You"));
        Assert.assertEquals(rmc.get("Hey"), "You");
    }

    public void testPutPutNullGet() {
        RandomMapCache rmc = new RandomMapCache(new HashMap(), 100);
        Assert.assertNull(rmc.put("Hey", "You"));
        // Storing null returns the replaced value "You", and the later get returns null, so a null
        // value reads the same as an absent key.
        Assert.assertEquals(rmc.put("Hey", null), "You");
        Assert.assertNull(rmc.get("Hey"));
    }

    public static TestSuite suite() {
    	return new TestSuite(TestRandomMapCache.class);
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
