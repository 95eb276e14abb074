package com.fenrerix.perf.strings;

import java.text.Collator;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A map whose String keys match when a Collator of the given locale and strength finds them
 * equal: with SECONDARY case does not count, with PRIMARY accents do not count either.
 * The keys are stored as CollationKeys, so that is how they come back from entrySet and keySet.
 */
public class CollationKeyMap extends AbstractMap {

    private Map map = new HashMap();
    private Collator collator;

    public CollationKeyMap(Locale locale, int strength) {
        collator = Collator.getInstance(locale);
        collator.setStrength(strength);
    }

    public Object put(Object key, Object value) {
        return map.put(key(key), value);
    }

    public Object get(Object key) {
        return map.get(key(key));
    }

    public Object remove(Object key) {
        return map.remove(key(key));
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key(key));
    }

    public Set entrySet() {
        return map.entrySet();
    }

    private Object key(Object key) {
        return collator.getCollationKey((String) key);
    }
}
