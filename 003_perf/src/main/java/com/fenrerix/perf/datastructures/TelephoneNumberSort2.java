/*
 * Reads the whole file of ints into an int array, sorts it with Arrays.sort and writes it to
 * filename + ".sorted", timing each run; main sorts twice. Unlike the set-based sort, duplicates
 * are kept, so the output holds as many numbers as the input.
 */
package com.fenrerix.perf.datastructures;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TelephoneNumberSort2 {

    public static void main(final String[] args) throws IOException {
        // this is the first warmup run
        sort(args[0]);
        System.gc();
        // and the real test
        sort(args[0]);
    }

    private static void sort(final String filename) throws IOException {
        final long start = System.currentTimeMillis();
        final DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(filename)));
        // The array length is the file length divided by 4, with the cast applied to the length
        // first.
        final int[] array = new int[(int) new File(filename).length() / 4];
        for (int i = 0; i < array.length; i++) {
            array[i] = in.readInt();
        }
        in.close();
        java.util.Arrays.sort(array);

        final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename + ".sorted")));
        for (int i = 0; i < array.length; i++) {
            out.writeInt(array[i]);
        }
        out.close();
        System.out.println((System.currentTimeMillis()-start) + "ms");
    }
}
