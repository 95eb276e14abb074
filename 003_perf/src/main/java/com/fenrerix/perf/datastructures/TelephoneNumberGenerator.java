package com.fenrerix.perf.datastructures;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Generates a shuffled file of seven digit telephone numbers that
 * don't start with a zero.
 */
public class TelephoneNumberGenerator {

    public static void main(final String[] args) throws IOException {
        // The values start at 1000000; the last is 1000000 + 3*2998998 = 9999994, so all have
        // seven digits and none repeat.
        final int [] arr = new int[2999999]; // 3 times less than there are numbers
        for (int i = 0; i < arr.length; i++) {
            arr[i] = i * 3 + 1000000; // takes every third telephone number
        }

        Arrays.shuffle(arr);

        final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(args[0])));
        for (int i = 0; i < arr.length; i++) {
            // Each value is written as 4 big-endian bytes, so the file is 11999996 bytes long.
            out.writeInt(arr[i]); // 4 bytes per number
        }
        out.close();
        System.out.println("Wrote " + arr.length + " numbers.");
    }

}
