/*
 * Checks that CollationKeyMap compares keys with a German Collator at a given strength, so keys
 * that collate as equal are treated as the same key by get, remove and containsKey.
 */
package com.fenrerix.perf.strings;

import java.text.Collator;
import java.util.Locale;
import java.util.Map;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestCollationKeyMap extends TestCase {

	public TestCollationKeyMap(String s) {
		super(s);
	}

	public void testPutGet() throws Exception {
		// At SECONDARY strength, case differences are ignored, so "Hello" and "hellO" match.
		Map map = new CollationKeyMap(Locale.GERMANY, Collator.SECONDARY);
		map.put("Hello", "Hello");
		assertNotNull("Failed to get item from map.", map.get("hellO"));
	}

	public void testPutGetPRIMARY() throws Exception {
		// PRIMARY strength also ignores accents, so the key with non-ASCII letters must match its
		// plain ASCII spelling.
		Map map = new CollationKeyMap(Locale.GERMANY, Collator.PRIMARY);
		map.put("\u00dcberm\u00e4\u00dfig", "Hello");
		assertNotNull("Failed to get item from map.", map.get("ubermassig"));
	}

	public void testRemove() throws Exception {
		Map map = new CollationKeyMap(Locale.GERMANY, Collator.SECONDARY);
		map.put("Hello", "Hello");
		assertNotNull("Failed to get item from map.", map.remove("hellO"));
	}

	public void testContainsKey() throws Exception {
		Map map = new CollationKeyMap(Locale.GERMANY, Collator.SECONDARY);
		map.put("Hello", "Hello");
		assertTrue("Failed to get item from map.", map.containsKey("hellO"));
	}

	public static TestSuite suite() {
		return new TestSuite(TestCollationKeyMap.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
