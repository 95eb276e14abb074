package com.fenrerix.perf.datastructures;

/**
 * A matrix that keeps all its values, row after row, in one array.
 */
public class ArrayMatrix {

    private final int columns;
    private final int[] values;

    public ArrayMatrix(final int[][] m) {
        final int rows = m.length;
        columns = m[0].length;
        values = new int[rows * columns];
        for (int i = 0; i < rows; i++) {
            System.arraycopy(m[i], 0, values, i * columns, columns);
        }
    }

    public int get(final int row, final int column) {
        return values[row * columns + column];
    }
}
