package com.fenrerix.perf.strings;

import junit.framework.TestCase;

public class TestSoftlyReferencedFormatterDemo extends TestCase {

    /**
     * The formatter is built once and shared while it is softly reachable.
     */
    public void testFormatIsCached() {
        SoftlyReferencedFormatterDemo demo = new SoftlyReferencedFormatterDemo();
        assertSame(demo.getFormat(), new SoftlyReferencedFormatterDemo().getFormat());
        String text = demo.getFormat().format(new Object[] {new java.util.Date(0), "tests"});
        assertTrue(text.endsWith(" My message about tests."));
    }
}
