/*
 * Doubly linked list of strings behind a sentinel head entry that holds no value; add, get and
 * remove all walk from the head. Both fields are transient, so writeObject emits the count and
 * then each value, and readObject rebuilds the chain from them.
 */
package com.fenrerix.perf.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This implementation serializes only the size and the values
 * via custom writeObject/readObject methods.
 */
public class LinkedList2 implements Serializable, LinkedList {

    /**
     * The first real entry is head.next, so every real entry has a non-null prev.
     */
    private transient Entry head = new Entry();
    private transient int size;

    /**
     * Walks to the tail on each call, so building n entries costs about n²/2 steps.
     */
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
        // Precondition: index below size; positions count from 0 after the sentinel.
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
        // For index 0 the prev is the sentinel, so the first entry needs no separate case; only a
        // following entry gets its prev updated.
        e.getPrev().setNext(e.getNext());
        if (e.getNext()!=null) e.getNext().setPrev(e.getPrev());
        size--;
        return e.getValue();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // For example, a list of "a" and "b" writes the int 2, then "a" and "b" as objects.
        out.writeInt(size);
        Entry e = head;
        while (e.getNext()!=null) {
            e = e.getNext();
            out.writeObject(e.getValue());
        }
    }

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		size = in.readInt();
		// Field initializers do not run when a Serializable class is deserialized, so head would
		// stay null without this.
		head = new Entry();
		Entry e = head;
		for (int i = 0; i < size; i++) {
			Entry newEntry = new Entry();
			newEntry.setValue((String)in.readObject());
			newEntry.setPrev(e);
			e.setNext(newEntry);
			e = newEntry;
		}
	}

    private static class Entry {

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
