/*
 * Checks that CaseInsensitiveSet finds and removes an element given in different letter case:
 * after adding "Hello", both contains and remove must report true for "hellO".
 */
package com.fenrerix.perf.strings;

import java.util.Set;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestCaseInsensitiveSet extends TestCase {

	public TestCaseInsensitiveSet(String s) {
		super(s);
	}

	public void testAddContains() throws Exception {
		Set set = new CaseInsensitiveSet();
		set.add("Hello");
		assertTrue("Failed to get item from set.", set.contains("hellO"));
	}

	public void testRemove() throws Exception {
		Set set = new CaseInsensitiveSet();
		set.add("Hello");
		// remove returns true only if a matching element was present.
		assertTrue("Failed to get item from set.", set.remove("hellO"));
	}

	public static TestSuite suite() {
		return new TestSuite(TestCaseInsensitiveSet.class);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

}
