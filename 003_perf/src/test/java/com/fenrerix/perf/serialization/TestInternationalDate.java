/*
 * Checks that serializing an InternationalDate5 and reading it back gives the very same object, as
 * assertSame demands, rather than an equal copy.
 */
package com.fenrerix.perf.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Locale;

import junit.framework.TestCase;

public class TestInternationalDate extends TestCase {

    /**
     * InternationalDate5 writes only the time; reading it back gives the cached instance with
     * its strings.
     */
    public void testDeserializedFromCache() throws Exception {
        InternationalDate5 date = InternationalDate5.getInstance(new Date(1000000000000L));
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        out.writeObject(date);
        out.close();
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bout.toByteArray())).readObject();
        assertSame(date, copy);
        // The first available locale is just whichever one the platform lists first. The instance
        // must still answer for it after the round trip.
        assertNotNull(date.get(Locale.getAvailableLocales()[0]));
    }
}
