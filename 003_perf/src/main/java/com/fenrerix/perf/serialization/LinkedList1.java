package com.fenrerix.perf.serialization;

import java.io.Serializable;

/**
 * This implementation relies on default serialization,
 * so every entry with its links is written.
 */
public class LinkedList1 implements Serializable, LinkedList {

    /**
     * head is a sentinel holding no value, and the first element is head.next.
     */
    private Entry head = new Entry();
    private int size;

    public void add(String value) {
        Entry e = head;
        while (e.getNext()!=null) {
            e = e.getNext();
        }
        Entry newEntry = new Entry();
        newEntry.setValue(value);
        newEntry.setPrev(e);
        e.setNext(newEntry);
        size++;
    }

    public String get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException();
        Entry e = head.getNext();
        for (int i = 0; i < index; i++) {
            e = e.getNext();
        }
        return e.getValue();
    }

    public String remove(int index) {
        if (index >= size) throw new IndexOutOfBoundsException();
        Entry e = head.getNext();
        for (int i = 0; i < index; i++) {
            e = e.getNext();
        }
        e.getPrev().setNext(e.getNext());
        if (e.getNext()!=null) e.getNext().setPrev(e.getPrev());
        size--;
        return e.getValue();
    }

    /**
     * Serializable, so the default mechanism follows next and prev
     * recursively, one stack frame per entry.
     */
    private static class Entry implements Serializable {

        private Entry next;
        private Entry prev;
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Entry getNext() {
            return next;
        }

        public void setNext(Entry next) {
            this.next = next;
        }

        public Entry getPrev() {
            return prev;
        }

        public void setPrev(Entry prev) {
            this.prev = prev;
        }

    }

}
