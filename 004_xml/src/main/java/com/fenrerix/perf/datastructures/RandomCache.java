package com.fenrerix.perf.datastructures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * A cache of at most capacity entries. When it is full, an entry
 * chosen at random makes room for the new one. That costs far less
 * than keeping track of which entry was used last.
 */
public class RandomCache implements Cache {

    private final Map map = new HashMap();
    private final Entry[] entries;
    private int size;
    private final Random rnd = new Random();

    public RandomCache(final int capacity) {
        entries = new Entry[capacity];
    }

    public int getCapacity() {
        return entries.length;
    }

    public Object get(final Object key) {
        final Entry entry = (Entry) map.get(key);
        return entry == null ? null : entry.value;
    }

    public Object put(final Object key, final Object value) {
        Entry entry = (Entry) map.get(key);
        if (entry != null) {
            final Object old = entry.value;
            entry.value = value;
            return old;
        }
        if (size < entries.length) {
            entry = entries[size++] = new Entry();
        } else {
            // evict a random entry and reuse it
            entry = entries[rnd.nextInt(entries.length)];
            map.remove(entry.key);
        }
        entry.key = key;
        entry.value = value;
        map.put(key, entry);
        return null;
    }

    private static class Entry {
        Object key;
        Object value;
    }
}
