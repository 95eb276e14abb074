/*
 * Sorts a file of big-endian ints by adding each one to a TreeSet of boxed Integers, then writes
 * them in ascending order to filename + ".sorted" and prints the elapsed time; main runs it twice
 * on the same file. Duplicate values are written only once.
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
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public class TelephoneNumberSort1 {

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
        final SortedSet set = new TreeSet();
        // The cast applies to the length before dividing; 11999996 bytes gives 2999999 numbers,
        // and 1 to 3 trailing bytes are ignored.
        final int count = (int) new File(filename).length() / 4; // 4 bytes per integer
        for (int i = 0; i < count; i++) {
            set.add(new Integer(in.readInt()));
        }
        in.close();

        final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename + ".sorted")));
        // TreeSet iteration yields ascending order.
        final Iterator i = set.iterator();
        while (i.hasNext()) {
            out.writeInt(((Integer) i.next()).intValue());
        }
        out.close();
        System.out.println((System.currentTimeMillis()-start) + "ms");
    }
}
