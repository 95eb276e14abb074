/*
 * Fills a 100 by 100 HashTableModel with "row:column" strings, such as "3:7" at row 3, column 7,
 * then times ten million reads of cell 0,0 in two back-to-back passes and prints each time in
 * milliseconds.
 */
package com.fenrerix.perf.swing;

import javax.swing.table.TableModel;

/**
 * Demo of a table model.
 */
public class HashTableModelDemo {
  public static void main(String[] args) {
    TableModel model = new HashTableModel(100, 100);
    for (int i = 0; i < 100; i++) {
      for (int j = 0; j < 100; j++) {
        model.setValueAt(i + ":" + j, i, j);
      }
    }
    testGet(model);
  }

  private static void testGet(TableModel model) {
    long start = System.currentTimeMillis();
    for (int i = 0; i < 10000000; i++) {
      model.getValueAt(0, 0);
    }
    System.out.println(System.currentTimeMillis() - start + "ms");
    start = System.currentTimeMillis();
    for (int i = 0; i < 10000000; i++) {
      model.getValueAt(0, 0);
    }
    System.out.println(System.currentTimeMillis() - start + "ms");
  }
}
