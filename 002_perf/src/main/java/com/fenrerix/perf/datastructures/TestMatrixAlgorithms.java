/*
 * Tests the static routines of MatrixOperations on small fixed int matrices, comparing chosen
 * result cells with values worked out by hand. A further case times a multiply on random 128 by
 * 128 matrices and only prints the elapsed milliseconds. Each method builds its own arrays, so the
 * cases are independent.
 */
package com.fenrerix.perf.datastructures;

import java.util.Random;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test <code>MatrixOperations</code>.
 */
public class TestMatrixAlgorithms extends TestCase {

    public TestMatrixAlgorithms(String s) {
        super (s);
    }

    public void testSimpleConventional() {
        final int[][] a = new int[][] {
            { 1, -2 },
            { 3, 4 }
        };
        final int[][] b = new int[][] {
            { 0, -1 },
            { -3, 2 }
        };
        // Row times column: c[0][0] = 1*0 + (-2)*(-3) = 6, c[0][1] = 1*(-1) + (-2)*2 = -5, c[1][0]
        // = 3*0 + 4*(-3) = -12, c[1][1] = 3*(-1) + 4*2 = 5.
        final int[][] c = MatrixOperations.conventionalMultiply(a, b);
        Assert.assertEquals(c[0][0], 6);
        Assert.assertEquals(c[0][1], -5);
        Assert.assertEquals(c[1][0], -12);
        Assert.assertEquals(c[1][1], 5);
    }

    public void testBig() {
        final int[][] a = new int[128][128];
        final int[][] b = new int[128][128];
        final Random rnd = new Random();
        for (int i=0; i<a.length; i++) {
            for (int j=0; j<a.length; j++) {
                // nextInt(10) yields 0 to 9, so each entry lies between -5 and 4; the seed is not
                // fixed, so inputs differ on each run.
                a[i][j] = rnd.nextInt(10)-5;
                b[i][j] = rnd.nextInt(10)-5;
            }
        }
        final long start = System.currentTimeMillis();
        // The product is discarded, so this case never fails on a wrong result and only reports
        // timing.
        MatrixOperations.multiply(a, b);
        // Prints wall-clock milliseconds, including any warm-up cost of the first call.
        System.out.println(System.currentTimeMillis()-start);
    }

    public void testAdd() {
        final int[][] a = new int[][] {
            { 1, -2, 1, 4 },
            { 2, 7, 4, 1 },
            { 1, 7, 4, 2 },
            { 2, -4, 4, 5 }
        };
        final int[][] b = new int[][] {
            { 4, -2, 2, 5 },
            { 3, -4, 6, 2 },
            { 7, 5, 4, -1 },
            { 9, 4, -4, 1 }
        };
        // Only row 0 is checked: 1+4=5, -2+(-2)=-4, 1+2=3, 4+5=9.
        final int[][] c = MatrixOperations.add(a, b);
        Assert.assertEquals(c[0][0], 5);
        Assert.assertEquals(c[0][1], -4);
        Assert.assertEquals(c[0][2], 3);
        Assert.assertEquals(c[0][3], 9);
    }

    public void testSubtract() {
        final int[][] a = new int[][] {
            { 1, -2, 1, 4 },
            { 2, 7, 4, 1 },
            { 1, 7, 4, 2 },
            { 2, -4, 4, 5 }
        };
        final int[][] b = new int[][] {
            { 4, -2, 2, 5 },
            { 3, -4, 6, 2 },
            { 7, 5, 4, -1 },
            { 9, 4, -4, 1 }
        };
        // Row 0 of a minus b: 1-4=-3, -2-(-2)=0, 1-2=-1, 4-5=-1; the other rows are not checked.
        final int[][] c = MatrixOperations.subtract(a, b);
        Assert.assertEquals(c[0][0], -3);
        Assert.assertEquals(c[0][1], 0);
        Assert.assertEquals(c[0][2], -1);
        Assert.assertEquals(c[0][3], -1);
    }

    public static TestSuite suite() {
    	return new TestSuite(TestMatrixAlgorithms.class);
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
