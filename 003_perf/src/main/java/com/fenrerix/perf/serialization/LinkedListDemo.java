/*
 * For each list implementation, builds a list of strings through the LinkedList interface, then
 * serializes and deserializes it in memory 1000 times. It prints the length, the stream size and
 * the mean save and load times.
 */
package com.fenrerix.perf.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Shows how to reduce serialization payload for complex datastructures.
 */
public class LinkedListDemo {

    public static void main(String[] args) throws Exception {
        // settings:
        int start = 700;
        // With start 700, end 710 and step 10, each loop runs once, at length 700.
        int end = 710;

        for (int length = start; length < end; length+=10) {
            testList(LinkedList1.class, length);
        }
        for (int length = start; length < end; length+=10) {
            testList(LinkedList2.class, length);
        }
        for (int length = start; length < end; length+=10) {
            testList(LinkedList3.class, length);
        }

    }

    private static void testList(Class klass, int length) throws Exception {
        LinkedList list = buildLinkedList(klass, length);
        double iterations = 1000;

        long saveTime = 0;
        long loadTime = 0;
        int size = 0;

        for (int i = 0; i < iterations; i++) {

            // save list
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // Created outside the timed span, so the stream header is not in saveTime.
            ObjectOutputStream out = new ObjectOutputStream(bout);
            long start = System.currentTimeMillis();
            out.writeObject(list);
            out.close();
            saveTime += System.currentTimeMillis() - start;
            // Every pass writes the same list, so the size from the last pass stands for all.
            size = bout.size();

            // load list
            ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bin);
            start = System.currentTimeMillis();
            in.readObject();
            in.close();
            loadTime += System.currentTimeMillis() - start;
        }

        // Dividing by the double iterations gives fractional millisecond averages.
        System.out.println(klass + " " + length + " " + size + "bytes " + "save: " + (saveTime/iterations) + "ms" + " load: " + (loadTime/iterations) + "ms");
    }

    private static LinkedList buildLinkedList(Class klass, int length) throws Exception {
        // newInstance needs an accessible no-argument constructor, and the class must implement
        // LinkedList or the cast fails.
        LinkedList list = (LinkedList)klass.newInstance();
        for (int i = 0; i < length;i++) {
            list.add("Element " + i);
        }
        return list;
    }

}
