package com.fenrerix.perf.strings;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * A set of Strings that match ignoring case. It keeps each string as first added.
 */
public class CaseInsensitiveSet extends AbstractSet {

    private Map map = new CaseInsensitiveMap();

    public boolean add(Object o) {
        if (map.containsKey(o)) return false;
        map.put(o, o);
        return true;
    }

    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    public boolean remove(Object o) {
        return map.remove(o) != null;
    }

    public int size() {
        return map.size();
    }

    public Iterator iterator() {
        return map.values().iterator();
    }
}
