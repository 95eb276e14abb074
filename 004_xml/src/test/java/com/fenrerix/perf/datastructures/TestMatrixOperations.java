package com.fenrerix.perf.datastructures;

import java.util.Random;

import junit.framework.TestCase;

/**
 * Test the products of <code>MatrixOperations</code> on a size that is not a power of two.
 */
public class TestMatrixOperations extends TestCase {

    /**
     * 131 is odd, so Strassen pads it; 132 splits into 66, which splits once more. 200 threads
     * leave some threads without rows.
     */
    public void testOddSize() throws InterruptedException {
        final Random rnd = new Random();
        final int[][] a = new int[131][131];
        final int[][] b = new int[131][131];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a.length; j++) {
                a[i][j] = rnd.nextInt(10) - 5;
                b[i][j] = rnd.nextInt(10) - 5;
            }
        }
        final int[][] c = MatrixOperations.conventionalMultiply(a, b);
        assertEquals(c, MatrixOperations.multiply(a, b));
        assertEquals(c, MatrixOperations.multithreadedMultiply(a, b, 3));
        assertEquals(c, MatrixOperations.multithreadedMultiply(a, b, 200));
    }

    private static void assertEquals(final int[][] expected, final int[][] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertTrue(java.util.Arrays.equals(expected[i], actual[i]));
        }
    }
}
