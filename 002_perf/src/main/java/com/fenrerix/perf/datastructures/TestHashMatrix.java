/*
 * JUnit 3 test that loads a HashMatrix from a 3×4 int array and checks that get(row, column)
 * matches the source at every position. suite() builds the suite by reflection, and main runs it
 * with the text runner.
 */
package com.fenrerix.perf.datastructures;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test <code>HashMatrix</code>.
 */
public class TestHashMatrix extends TestCase {

    /**
     * JUnit 3 uses the name to pick the test method.
     */
    public TestHashMatrix(String s) {
        super(s);
    }

    /**
     * Every value, zeros included, comes back from its place; not square, to catch swaps.
     */
    public void testGet() {
        // Most cells are zero, so the cells that read back as 0 outnumber the stored values.
        final int[][] a = new int[][] {
            { 0, 3, 0, 0 },
            { 0, 0, 0, 0 },
            { 7, 0, -2, 5 }
        };
        final HashMatrix m = new HashMatrix(a);
        for (int i=0; i<a.length; i++) {
            for (int j=0; j<a[i].length; j++) {
                // For example, get(2, 3) must return 5 and get(1, 0) must return 0.
                Assert.assertEquals(a[i][j], m.get(i, j));
            }
        }
    }

    public static TestSuite suite() {
    	return new TestSuite(TestHashMatrix.class);
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
