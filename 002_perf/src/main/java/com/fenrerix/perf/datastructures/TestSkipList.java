/*
 * Checks SkipList's map behaviour: get, put and remove return the earlier value or null, and size
 * follows each insert and removal. Every test starts from a new empty list.
 */
package com.fenrerix.perf.datastructures;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * <p/>
 * Test <code>SkipList</code>.
 * </p>
 */
public class TestSkipList extends TestCase {

    public TestSkipList(final String name) {
        super(name);
    }

    public void testPutGetRemove() {
        final SkipList skipList = new SkipList();
        Assert.assertNull(skipList.get("Hello"));
        Assert.assertNull(skipList.put("Hello", "You"));
        // Putting the same key again replaces the value and returns the old one, "You", not null.
        Assert.assertEquals(skipList.put("Hello", "You"), "You");
        Assert.assertEquals(skipList.get("Hello"), "You");
        // remove hands back the value it removed; a second remove of the same key finds nothing
        // and returns null.
        Assert.assertEquals(skipList.remove("Hello"), "You");
        Assert.assertNull(skipList.get("Hello"));
        Assert.assertNull(skipList.remove("Hello"));
    }

    public void testSize() {
        final SkipList skipList = new SkipList();
        for (int i=0; i<100; i++) {
            // Keys "Hello0" to "Hello99" are all distinct, so every put adds an entry and size
            // rises by one each time.
            skipList.put("Hello"+i, "You");
            Assert.assertEquals(skipList.size(), i+1);
        }
        for (int i=0; i<100; i++) {
            skipList.remove("Hello"+i);
            // After removing key i, 99-i entries remain, reaching 0 once "Hello99" is removed.
            Assert.assertEquals(skipList.size(), 99-i);
        }
    }

    public static TestSuite suite() {
        return new TestSuite(TestSkipList.class);
    }

    public static void main(final String args[]) {
        TestRunner.run(suite());
    }

}
