package com.fenrerix.perf.strings;

import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

public class TestCaseInsensitiveCollections extends TestCase {

    public void testOneEntryPerKey() {
        Set set = new CaseInsensitiveSet();
        assertTrue(set.add("Java"));
        assertFalse(set.add("jAVA"));
        assertEquals(1, set.size());
        Map map = new CaseInsensitiveMap();
        map.put("Java", "1");
        map.put("jAVA", "2");
        assertEquals(1, map.size());
    }
}
