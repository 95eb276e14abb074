/*
 * Checks that a HashTableModel of 3 rows and 2 columns returns the values set at two cells and
 * null for cells never set.
 */
package com.fenrerix.perf.swing;

import javax.swing.table.TableModel;

import junit.framework.TestCase;

public class TestHashTableModel extends TestCase {

    public void testSetGet() {
        TableModel model = new HashTableModel(3, 2);
        model.setValueAt("a", 1, 0);
        model.setValueAt("b", 0, 1);
        assertEquals("a", model.getValueAt(1, 0));
        assertEquals("b", model.getValueAt(0, 1));
        assertNull(model.getValueAt(0, 0));
        assertNull(model.getValueAt(2, 1));
    }
}
