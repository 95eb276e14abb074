package com.fenrerix.perf.strings;

import java.util.TimeZone;

import junit.framework.TestCase;

public class TestDateParseDemo extends TestCase {

    /**
     * Date.parse knows few zone names; the demo must run in a zone such as Europe/Berlin too.
     */
    public void testMainOutsideUSZones() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            DateParseDemo.main(new String[0]);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
