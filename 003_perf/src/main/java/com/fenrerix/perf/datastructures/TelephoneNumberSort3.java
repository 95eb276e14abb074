/*
 * Sorts by marking each value in a boolean table indexed from 1000000, then scanning the table in
 * index order and writing each marked value back; main runs it twice. Duplicates are written only
 * once.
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

public class TelephoneNumberSort3 {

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
        // Values must lie from 1000000 to 9999998; anything outside that range throws
        // ArrayIndexOutOfBoundsException.
        final boolean [] array = new boolean[8999999];
        final int count = (int) new File(filename).length() / 4; // 4 bytes per integer
        for (int i = 0; i < count; i++) {
            // For example, 1000003 sets index 3.
            array[in.readInt()-1000000] = true;
        }
        in.close();

        final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename + ".sorted")));
        for (int i = 0; i < array.length; i++) {
            if (array[i]) {
              // Index 3 becomes 1000003 again; scanning upward gives ascending output.
              out.writeInt(i+1000000);
            }
        }
        out.close();
        System.out.println((System.currentTimeMillis()-start) + "ms");
    }
}
