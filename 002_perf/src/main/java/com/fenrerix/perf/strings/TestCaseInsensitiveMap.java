/*
 * Checks that CaseInsensitiveMap matches keys regardless of letter case for get, remove and
 * containsKey, and how it treats repeated keys and null values. Each test builds a fresh map, so
 * the tests share no state.
 */
package com.fenrerix.perf.strings;

import java.util.Map;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestCaseInsensitiveMap extends TestCase {

	public TestCaseInsensitiveMap(String s) {
		super(s);
	}

	public void testPutGet() throws Exception {
		Map map = new CaseInsensitiveMap();
		map.put("Hello", "Hello");
		assertNotNull("Failed to get item from map.", map.get("hellO"));
	}

	public void testRemove() throws Exception {
		Map map = new CaseInsensitiveMap();
		map.put("Hello", "Hello");
		assertNotNull("Failed to get item from map.", map.remove("hellO"));
	}

	public void testContainsKey() throws Exception {
		Map map = new CaseInsensitiveMap();
		map.put("Hello", "Hello");
		assertTrue("Failed to get item from map.", map.containsKey("hellO"));
	}

	public void testDifferentPuts() {
		CaseInsensitiveMap map = new CaseInsensitiveMap();
		// Keys that differ only in case count as one key, so the second put replaces the first
		// value instead of adding an entry.
		map.put("java", "erster Eintrag");
		map.put("Java", "zweiter Eintrag");
		assertEquals("zweiter Eintrag", map.get("java"));
	}

	public void testNull() {
		CaseInsensitiveMap map = new CaseInsensitiveMap();
		// A null value must still be stored: get returns null, yet containsKey tells the present
		// key apart from an absent one.
		map.put("java", null);
		map.put("Java", null);
		assertNull(map.get("Java"));
		assertTrue(map.containsKey("Java"));
	}

	public static TestSuite suite() {
		return new TestSuite(TestCaseInsensitiveMap.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
