package com.fenrerix.perf.classloading;

import junit.framework.TestCase;

public class TestBackgroundClassLoader extends TestCase {

    static boolean loaded;

    static class Marker {
        static {
            loaded = true;
        }
    }

    public void testRun() throws Exception {
        // the missing class is reported and the next one still loads
        Thread t = new BackgroundClassLoader(new String[] {"no.such.Class", Marker.class.getName()});
        t.start();
        t.join();
        assertTrue(loaded);
    }
}
