package com.fenrerix.perf.io;

import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * TestAll.
 */
public class TestAll extends Object {

  /**
   * Collects the four stream test classes into one suite. Each Class is looked up once and kept in
   * its static field for later calls.
   */
  public static TestSuite suite() {
      TestSuite suite= new TestSuite();
      suite.addTestSuite(testXtendedDataInputStreamClass == null ? (testXtendedDataInputStreamClass = classForName("com.fenrerix.perf.io.TestXtendedDataInputStream")) : testXtendedDataInputStreamClass);
      suite.addTestSuite(testXtendedDataOutputStreamClass == null ? (testXtendedDataOutputStreamClass = classForName("com.fenrerix.perf.io.TestXtendedDataOutputStream")) : testXtendedDataOutputStreamClass);
      suite.addTestSuite(testMaskedStreamWriterClass == null ? (testMaskedStreamWriterClass = classForName("com.fenrerix.perf.io.TestMaskedStreamWriter")) : testMaskedStreamWriterClass);
      suite.addTestSuite(testFastStreamWriterClass == null ? (testFastStreamWriterClass = classForName("com.fenrerix.perf.io.TestFastStreamWriter")) : testFastStreamWriterClass);
      return suite;
  }

  /**
   * Command line test runner.
   * @param args command line arguments.
   */
  public static void main(String[] args) {
      TestRunner.run(suite());
  }

    static Class testXtendedDataInputStreamClass;
    static Class testXtendedDataOutputStreamClass;
    static Class testMaskedStreamWriterClass;
    static Class testFastStreamWriterClass;

    /**
     * Create Class object (reflection)
     * @param className name of the class to create
     * @return Class object
     */
    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException ex) {
            // Rethrown as an unchecked error so suite() needs no throws clause. A misspelled class
            // name fails when the suite is built.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
