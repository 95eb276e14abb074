package com.fenrerix.perf.strings;

import java.text.Collator;
import java.util.Locale;

/**
 * A map whose String keys match when a Collator of the given locale and strength finds them
 * equal: with SECONDARY case does not count, with PRIMARY accents do not count either.
 * The keys are stored as CollationKeys, so that is how they come back from entrySet and keySet.
 */
public class CollationKeyMap extends CaseInsensitiveMap {

    private Collator collator;

    public CollationKeyMap(Locale locale, int strength) {
        collator = Collator.getInstance(locale);
        collator.setStrength(strength);
    }

    protected Object key(Object key) {
        return collator.getCollationKey((String) key);
    }
}
