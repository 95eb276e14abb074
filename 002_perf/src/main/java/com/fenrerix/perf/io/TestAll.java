package com.fenrerix.perf.io;

import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * TestAll.
 */
public class TestAll extends Object {

  /**
   * Collects the four stream test classes into one suite.
   */
  public static TestSuite suite() {
      TestSuite suite= new TestSuite();
      suite.addTestSuite(TestXtendedDataInputStream.class);
      suite.addTestSuite(TestXtendedDataOutputStream.class);
      suite.addTestSuite(TestMaskedStreamWriter.class);
      suite.addTestSuite(TestFastStreamWriter.class);
      return suite;
  }

  /**
   * Command line test runner.
   * @param args command line arguments.
   */
  public static void main(String[] args) {
      TestRunner.run(suite());
  }
}
