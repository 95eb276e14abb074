/*
 * Swing table model of fixed size whose cells are stored in a HashMap under string keys of the
 * form "row:column". A cell that was never set reads as null.
 */
package com.fenrerix.perf.swing;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Table model that keeps its values in a HashMap keyed by row and column.
 */
public class HashTableModel extends AbstractTableModel {

    private Map values = new HashMap();
    private int rows;
    private int columns;

    /**
     * The row and column counts are fixed here and never change.
     */
    public HashTableModel(final int rows, final int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public int getRowCount() {
        return rows;
    }

    public int getColumnCount() {
        return columns;
    }

    public Object getValueAt(final int row, final int column) {
        // For example, row 2, column 10 gives the key "2:10". The colon keeps "1:23" and "12:3"
        // apart.
        return values.get(row + ":" + column);
    }

    public void setValueAt(final Object value, final int row, final int column) {
        values.put(row + ":" + column, value);
    }
}
