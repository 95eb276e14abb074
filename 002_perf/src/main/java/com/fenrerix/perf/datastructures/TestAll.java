package com.fenrerix.perf.datastructures;

import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Simple test suite for all tests for data structures.
 *
 */
public class TestAll {

    public static TestSuite suite() {
    	final TestSuite suite = new TestSuite();
        // Each test class is loaded by name on first use and cached in its static field. If a
        // class is absent, the whole suite fails with NoClassDefFoundError.
        suite.addTestSuite(testArrayMatrixClass == null ? testArrayMatrixClass = classForName("com.fenrerix.perf.datastructures.TestArrayMatrix") :
								   																																					testArrayMatrixClass);
        suite.addTestSuite(testCRSMatrixClass == null ? testCRSMatrixClass = classForName("com.fenrerix.perf.datastructures.TestCRSMatrix") :
								   																																					testCRSMatrixClass);
        suite.addTestSuite(testHashMatrixClass == null ? testHashMatrixClass = classForName("com.fenrerix.perf.datastructures.TestHashMatrix") :
								   																																					testHashMatrixClass);

        suite.addTestSuite(testIntegerSortPipeClass == null ? testIntegerSortPipeClass = classForName("com.fenrerix.perf.datastructures.TestIntegerSortPipe") :
								   																																					testIntegerSortPipeClass);
        suite.addTestSuite(testIntegerSortPipe1Class == null ? testIntegerSortPipe1Class = classForName("com.fenrerix.perf.datastructures.TestIntegerSortPipe1") :
								   																																					testIntegerSortPipe1Class);

        suite.addTestSuite(testSkipListClass == null ? testSkipListClass = classForName("com.fenrerix.perf.datastructures.TestSkipList") :
								   																																					testSkipListClass);

        suite.addTestSuite(testRandomMapCacheClass == null ? testRandomMapCacheClass = classForName("com.fenrerix.perf.datastructures.TestRandomMapCache") :
								   																																					testRandomMapCacheClass);
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

    static Class testArrayMatrixClass;
    static Class testCRSMatrixClass;
    static Class testHashMatrixClass;
    static Class testIntegerSortPipeClass;
    static Class testIntegerSortPipe1Class;
    static Class testSkipListClass;
    static Class testRandomMapCacheClass;
    /**
     * Wraps the checked ClassNotFoundException in an unchecked error so it can be called inside
     * the conditional expressions in suite(). Only the message is carried over.
     */
    static Class classForName(final String name) {
    	try {
	    	return Class.forName(name);
    	} catch (final ClassNotFoundException e) {
    		throw new NoClassDefFoundError (e.getMessage());
    	}
    }
}
