package com.fenrerix.perf.datastructures;

import java.util.HashMap;
import java.util.Map;

/**
 * A sparse matrix that keeps its non-zero values in a HashMap, keyed by
 * their position row * columns + column.
 */
public class HashMatrix {

    private final int columns;
    private final Map values = new HashMap();

    public HashMatrix(final int[][] m) {
        final int rows = m.length;
        columns = m[0].length;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (m[i][j] != 0) {
                    values.put(new Integer(i * columns + j), new Integer(m[i][j]));
                }
            }
        }
    }

    public int get(final int row, final int column) {
        final Integer value = (Integer) values.get(new Integer(row * columns + column));
        return value == null ? 0 : value.intValue();
    }
}
