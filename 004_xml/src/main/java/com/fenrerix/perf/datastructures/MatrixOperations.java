package com.fenrerix.perf.datastructures;

/**
 * Operations on square int matrices: the conventional product, Strassen's
 * product, a product computed by several threads, sum and difference.
 */
public class MatrixOperations {

    /**
     * Below this size Strassen's product is not worth its overhead.
     */
    private static final int STRASSEN_MIN = 64;

    /**
     * The product by the textbook's three loops, O(n^3).
     */
    public static int[][] conventionalMultiply(final int[][] a, final int[][] b) {
        final int[][] c = new int[a.length][a.length];
        multiplyRows(a, b, c, 0, a.length);
        return c;
    }

    /**
     * Adds the rows from..to-1 of a*b to c. The loops run in the order
     * i, k, j so that the innermost one walks along rows.
     */
    private static void multiplyRows(final int[][] a, final int[][] b, final int[][] c, final int from, final int to) {
        final int n = a.length;
        for (int i = from; i < to; i++) {
            final int[] ci = c[i];
            for (int k = 0; k < n; k++) {
                final int aik = a[i][k];
                final int[] bk = b[k];
                for (int j = 0; j < n; j++) {
                    ci[j] += aik * bk[j];
                }
            }
        }
    }

    /**
     * The product by Strassen's divide and conquer, O(n^2.81): seven
     * products of half size instead of eight. A matrix of odd size is
     * padded with a row and a column of zeros.
     */
    public static int[][] multiply(final int[][] a, final int[][] b) {
        final int n = a.length;
        if (n <= STRASSEN_MIN) {
            return conventionalMultiply(a, b);
        }
        if (n % 2 == 1) {
            return block(multiply(block(a, 0, 0, n + 1), block(b, 0, 0, n + 1)), 0, 0, n);
        }
        final int h = n / 2;
        final int[][] a11 = block(a, 0, 0, h);
        final int[][] a12 = block(a, 0, h, h);
        final int[][] a21 = block(a, h, 0, h);
        final int[][] a22 = block(a, h, h, h);
        final int[][] b11 = block(b, 0, 0, h);
        final int[][] b12 = block(b, 0, h, h);
        final int[][] b21 = block(b, h, 0, h);
        final int[][] b22 = block(b, h, h, h);
        final int[][] m1 = multiply(add(a11, a22), add(b11, b22));
        final int[][] m2 = multiply(add(a21, a22), b11);
        final int[][] m3 = multiply(a11, subtract(b12, b22));
        final int[][] m4 = multiply(a22, subtract(b21, b11));
        final int[][] m5 = multiply(add(a11, a12), b22);
        final int[][] m6 = multiply(subtract(a21, a11), add(b11, b12));
        final int[][] m7 = multiply(subtract(a12, a22), add(b21, b22));
        final int[][] c = new int[n][n];
        put(c, add(subtract(add(m1, m4), m5), m7), 0, 0);
        put(c, add(m3, m5), 0, h);
        put(c, add(m2, m4), h, 0);
        put(c, add(subtract(m1, m2), add(m3, m6)), h, h);
        return c;
    }

    /**
     * Returns the size x size block of m starting at row, column; zeros outside m.
     */
    private static int[][] block(final int[][] m, final int row, final int column, final int size) {
        final int[][] r = new int[size][size];
        for (int i = 0; i < size && row + i < m.length; i++) {
            System.arraycopy(m[row + i], column, r[i], 0, Math.min(size, m.length - column));
        }
        return r;
    }

    /**
     * Copies the block b into m at row, column.
     */
    private static void put(final int[][] m, final int[][] b, final int row, final int column) {
        for (int i = 0; i < b.length; i++) {
            System.arraycopy(b[i], 0, m[row + i], column, b.length);
        }
    }

    /**
     * The conventional product, its rows shared out among the given number
     * of threads. With more threads than rows some threads get no rows.
     */
    public static int[][] multithreadedMultiply(final int[][] a, final int[][] b, final int threads) throws InterruptedException {
        final int n = a.length;
        final int[][] c = new int[n][n];
        final Thread[] t = new Thread[threads];
        for (int i = 0; i < threads; i++) {
            final int from = i * n / threads;
            final int to = (i + 1) * n / threads;
            t[i] = new Thread() {
                public void run() {
                    multiplyRows(a, b, c, from, to);
                }
            };
            t[i].start();
        }
        for (int i = 0; i < threads; i++) {
            t[i].join();
        }
        return c;
    }

    public static int[][] add(final int[][] a, final int[][] b) {
        final int[][] c = new int[a.length][a.length];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a.length; j++) {
                c[i][j] = a[i][j] + b[i][j];
            }
        }
        return c;
    }

    public static int[][] subtract(final int[][] a, final int[][] b) {
        final int[][] c = new int[a.length][a.length];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a.length; j++) {
                c[i][j] = a[i][j] - b[i][j];
            }
        }
        return c;
    }
}
