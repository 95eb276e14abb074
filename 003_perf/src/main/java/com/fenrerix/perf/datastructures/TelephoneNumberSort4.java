/*
 * Uses the same marking sort as the boolean-table version, but with a BitSet holding one bit per
 * possible value, offset by 1000000; main runs it twice, and duplicates collapse to a single
 * output value.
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
import java.util.BitSet;

/**
 * This implementation uses significantly less memory than the previous implementations.
 */
public class TelephoneNumberSort4 {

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
        // 8999999 is the initial bit count; the BitSet grows if a larger index is set.
        final BitSet set = new BitSet(8999999);
        final int count = (int) new File(filename).length() / 4; // 4 bytes per integer
        for (int i = 0; i < count; i++) {
            // A value below 1000000 gives a negative index, which BitSet.set rejects with
            // IndexOutOfBoundsException.
            set.set(in.readInt()-1000000);
        }
        in.close();

        final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename + ".sorted")));
        // The scan stops at the fixed bound, so only values up to 9999998 are written back, in
        // ascending order.
        for (int i = 0; i < 8999999; i++) {
            if (set.get(i)) {
              out.writeInt(i+1000000);
            }
        }
        out.close();
        System.out.println((System.currentTimeMillis()-start) + "ms");
    }
}
