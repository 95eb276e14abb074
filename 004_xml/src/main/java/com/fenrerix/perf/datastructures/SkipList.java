package com.fenrerix.perf.datastructures;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * A map ordered by its keys, which must be Comparable. A skip list is a
 * sorted linked list with express lanes: every node is in the lowest
 * level, and each level above holds about half the nodes of the one
 * below. A search starts in the top level and drops a level whenever
 * it would overshoot, so get, put and remove take O(log n) on average.
 */
public class SkipList extends AbstractMap {

    private final Node head;
    private final Random rnd = new Random();
    // levels in use
    private int level = 1;
    private int size;

    public SkipList() {
        this(65536);
    }

    /**
     * Takes log2(expectedSize) levels, enough for that many keys.
     */
    public SkipList(final int expectedSize) {
        int levels = 1;
        while (levels < 31 && 1 << levels < expectedSize) {
            levels++;
        }
        head = new Node(null, null, levels);
    }

    public Object get(final Object key) {
        final Node node = find((Comparable) key, null);
        return node != null && ((Comparable) key).compareTo(node.key) == 0 ? node.value : null;
    }

    public Object put(final Object key, final Object value) {
        final Node[] update = new Node[head.next.length];
        Node node = find((Comparable) key, update);
        if (node != null && ((Comparable) key).compareTo(node.key) == 0) {
            final Object old = node.value;
            node.value = value;
            return old;
        }
        // one more level with probability 1/2
        int levels = 1;
        while (levels < head.next.length && rnd.nextBoolean()) {
            levels++;
        }
        for (; level < levels; level++) {
            update[level] = head;
        }
        node = new Node(key, value, levels);
        for (int i = 0; i < levels; i++) {
            node.next[i] = update[i].next[i];
            update[i].next[i] = node;
        }
        size++;
        return null;
    }

    public Object remove(final Object key) {
        final Node[] update = new Node[head.next.length];
        final Node node = find((Comparable) key, update);
        if (node == null || ((Comparable) key).compareTo(node.key) != 0) {
            return null;
        }
        for (int i = 0; i < node.next.length; i++) {
            update[i].next[i] = node.next[i];
        }
        size--;
        return node.value;
    }

    public int size() {
        return size;
    }

    /**
     * The entries in key order.
     */
    public Set entrySet() {
        return new AbstractSet() {
            public int size() {
                return size;
            }

            public Iterator iterator() {
                return new Iterator() {
                    private Node next = head.next[0];

                    public boolean hasNext() {
                        return next != null;
                    }

                    public Object next() {
                        final Node node = next;
                        next = node.next[0];
                        return node;
                    }

                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    /**
     * Returns the first node whose key is not less than key, or null.
     * If update is given, it gets the last node before that one on each level.
     */
    private Node find(final Comparable key, final Node[] update) {
        Node node = head;
        for (int i = level - 1; i >= 0; i--) {
            while (node.next[i] != null && key.compareTo(node.next[i].key) > 0) {
                node = node.next[i];
            }
            if (update != null) {
                update[i] = node;
            }
        }
        return node.next[0];
    }

    private static class Node implements Map.Entry {
        final Object key;
        Object value;
        final Node[] next;

        Node(final Object key, final Object value, final int levels) {
            this.key = key;
            this.value = value;
            next = new Node[levels];
        }

        public Object getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }

        public Object setValue(final Object value) {
            final Object old = this.value;
            this.value = value;
            return old;
        }
    }
}
