/*
 * Opens a SplashScreen on a bundled JPEG, checks that it is showing and 200 pixels wide (the frame
 * takes the image's width), then disposes it. The test needs a display.
 */
package com.fenrerix.perf.classloading;

import junit.framework.TestCase;

public class TestSplashScreen extends TestCase {

    public void testShowing() throws Exception {
        SplashScreen s = new SplashScreen("t", getClass().getResource("/com/fenrerix/perf/classloading/splashdemo.jpg"));
        try {
            assertTrue(s.isShowing());
            assertEquals(200, s.getWidth());
        } finally {
            s.dispose();
        }
    }
}
