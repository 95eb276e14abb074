package com.fenrerix.perf.datastructures;

/**
 * A sparse matrix in compressed row storage: the non-zero values row
 * after row, the column of each, and where each row starts among them.
 */
public class CRSMatrix {

    private final int[] values;
    private final int[] columnIndexes;
    // row i's values are at rowStarts[i]..rowStarts[i+1]-1
    private final int[] rowStarts;

    public CRSMatrix(final int[][] m) {
        final int columns = m[0].length;
        int n = 0;
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < columns; j++) {
                if (m[i][j] != 0) {
                    n++;
                }
            }
        }
        values = new int[n];
        columnIndexes = new int[n];
        rowStarts = new int[m.length + 1];
        n = 0;
        for (int i = 0; i < m.length; i++) {
            rowStarts[i] = n;
            for (int j = 0; j < columns; j++) {
                if (m[i][j] != 0) {
                    values[n] = m[i][j];
                    columnIndexes[n++] = j;
                }
            }
        }
        rowStarts[m.length] = n;
    }

    public int get(final int row, final int column) {
        for (int k = rowStarts[row]; k < rowStarts[row + 1]; k++) {
            if (columnIndexes[k] == column) {
                return values[k];
            }
        }
        return 0;
    }
}
