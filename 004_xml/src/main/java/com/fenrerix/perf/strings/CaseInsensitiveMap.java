package com.fenrerix.perf.strings;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map whose String keys match ignoring case. The keys are stored upper-cased, so that is
 * how they come back from entrySet and keySet.
 */
public class CaseInsensitiveMap extends AbstractMap {

    private Map map = new HashMap();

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

    /**
     * Returns the key under which the map stores key.
     */
    protected Object key(Object key) {
        return ((String) key).toUpperCase();
    }
}
