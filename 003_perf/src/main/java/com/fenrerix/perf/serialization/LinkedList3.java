/*
 * Same sentinel-headed doubly linked list as the writeObject variant, but values are written with
 * writeUTF and read with readUTF. Each string is therefore a two-byte length followed by modified
 * UTF-8 bytes, not a serialized object.
 */
package com.fenrerix.perf.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This implementation switches to UTF-8 Strings.
 */
public class LinkedList3 implements Serializable, LinkedList {

    /**
     * Transient, with an empty sentinel entry; the first real entry is head.next.
     */
    private transient Entry head = new Entry();
    private transient int size;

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
        e.getPrev().setNext(e.getNext());
        // Relinks around the entry; prev is never null because of the sentinel.
        if (e.getNext()!=null) e.getNext().setPrev(e.getPrev());
        size--;
        return e.getValue();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        out.writeInt(size);
        Entry e = head;
        while (e.getNext()!=null) {
            e = e.getNext();
            // For example, "Element 0" takes 2 + 9 = 11 bytes; writeUTF throws for a string whose
            // encoding exceeds 65535 bytes.
            out.writeUTF(e.getValue());
        }
    }

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		size = in.readInt();
		// Needed because field initializers do not run on load, which would leave head null.
		head = new Entry();
		Entry e = head;
		// Appends in read order, so positions match the written list.
		for (int i = 0; i < size; i++) {
			Entry newEntry = new Entry();
			newEntry.setValue(in.readUTF());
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
