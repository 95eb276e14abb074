/*
 * Runs one serialization round trip over LinkedList1 to LinkedList3, loading each by name. It
 * checks that all 700 elements come back in order and that the size comes back too.
 */
package com.fenrerix.perf.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import junit.framework.TestCase;

public class TestLinkedList extends TestCase {

    public void testSerialization() throws Exception {
        for (int n = 1; n <= 3; n++) {
            // This needs each class to have a public no-argument constructor and to be a
            // LinkedList, or the cast fails.
            LinkedList list = (LinkedList) Class.forName("com.fenrerix.perf.serialization.LinkedList" + n).newInstance();
            for (int i = 0; i < 700; i++) list.add("Element " + i);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(list);
            out.close();
            LinkedList copy = (LinkedList) new ObjectInputStream(new ByteArrayInputStream(bout.toByteArray())).readObject();
            for (int i = 0; i < 700; i++) assertEquals("Element " + i, copy.get(i));
            try {
                // Index 700 is one past the last element, so get must throw. If it returns, the
                // size was not restored, and fail names the class.
                copy.get(700);
                fail("LinkedList" + n);
            } catch (IndexOutOfBoundsException e) {
                // size came back too
            }
        }
    }
}
