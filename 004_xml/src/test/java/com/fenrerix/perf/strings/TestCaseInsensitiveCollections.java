/*
 * Adding "Java" and then "jAVA" to CaseInsensitiveSet must keep one element, and the second add
 * returns false.
 */
package com.fenrerix.perf.strings;

import java.util.Set;

import junit.framework.TestCase;

public class TestCaseInsensitiveCollections extends TestCase {

    public void testOneEntryPerKey() {
        Set set = new CaseInsensitiveSet();
        assertTrue(set.add("Java"));
        assertFalse(set.add("jAVA"));
        assertEquals(1, set.size());
    }
}
