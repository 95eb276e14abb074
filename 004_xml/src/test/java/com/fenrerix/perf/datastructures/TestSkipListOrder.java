package com.fenrerix.perf.datastructures;

import java.util.Iterator;

import junit.framework.TestCase;

/**
 * Test that <code>SkipList</code> iterates in key order.
 */
public class TestSkipListOrder extends TestCase {

    /**
     * Keys go in shuffled, every even one is removed again; the odd ones must come out ascending.
     */
    public void testOrder() {
        final int[] keys = new int[200];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = i;
        }
        Arrays.shuffle(keys);
        final SkipList list = new SkipList(16);
        for (int i = 0; i < keys.length; i++) {
            list.put(new Integer(keys[i]), "v");
        }
        for (int i = 0; i < keys.length; i += 2) {
            list.remove(new Integer(i));
        }
        final Iterator it = list.keySet().iterator();
        for (int i = 1; i < keys.length; i += 2) {
            assertEquals(new Integer(i), it.next());
        }
        assertFalse(it.hasNext());
    }
}
