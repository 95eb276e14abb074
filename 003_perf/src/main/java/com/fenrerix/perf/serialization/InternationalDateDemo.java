/*
 * Serializes one instance of each InternationalDate variant to memory and reads it back, twice per
 * variant. It prints the class, the byte size of the stream and the mean save and load times, so
 * the payload strategies can be compared.
 */
package com.fenrerix.perf.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Shows how to reduce serialization payload for complex datastructures.
 */
public class InternationalDateDemo {

    /**
     * The number of entries each variant takes from Locale.getAvailableLocales and formats.
     */
    public static final int availableLocales = 145;

    public static void main(String[] args) throws Exception {
        testDate(new InternationalDate1());
        testDate(new InternationalDate2());
        testDate(new InternationalDate3());
        testDate(new InternationalDate4());
        testDate(InternationalDate5.getInstance());
    }

    private static void testDate(Object date) throws Exception {
        double iterations = 2;

        long saveTime = 0;
        long loadTime = 0;
        int size = 0;

        for (int i = 0; i < iterations; i++) {

            // save date
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // Created before timing starts, so the stream header is not counted in saveTime.
            ObjectOutputStream out = new ObjectOutputStream(bout);
            long start = System.currentTimeMillis();
            out.writeObject(date);
            out.close();
            saveTime += System.currentTimeMillis() - start;
            // The size comes from the last pass only, since every pass writes the same object.
            size = bout.size();

            // load date
            ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bin);
            start = System.currentTimeMillis();
            // The loaded object is discarded; only the time taken is kept.
            in.readObject();
            in.close();
            loadTime += System.currentTimeMillis() - start;
        }

        System.out.println(date.getClass().getName() + " " + size + "bytes " + "save: " + (saveTime/iterations) + "ms"
                + " load: " + (loadTime/iterations) + "ms");
    }

}
