/*
 * Hands out a MessageFormat kept behind a static soft reference. getFormat returns the cached
 * instance while the garbage collector has not cleared it, and otherwise builds a new one and
 * stores a fresh reference to it.
 */
package com.fenrerix.perf.strings;

import java.lang.ref.SoftReference;
import java.text.Format;
import java.text.MessageFormat;

/**
 * SoftlyReferencedFormatterDemo.
 */
public class SoftlyReferencedFormatterDemo {

    private static SoftReference formatterSoftReference = null;

    public Format getFormat() {
        Format formatter = null;
        if (formatterSoftReference != null) formatter = (Format)formatterSoftReference.get();
        if (formatter == null) {
            formatter = new MessageFormat("{0,time, long} My message about {1}.");
            formatterSoftReference = new SoftReference(formatter);
        }
        return formatter;
    }

}
