package com.fenrerix.perf.datastructures;

import java.util.Random;

/**
 * Array helpers that java.util.Arrays lacks.
 */
public class Arrays {

    private static Random rnd = new Random();

    /**
     * Randomly permutes the array in place, walking from the end and
     * swapping each position with a random one at or before it.
     */
    public static void shuffle(final int[] array) {
        for (int i = array.length; i > 1; i--) {
            final int j = rnd.nextInt(i);
            final int tmp = array[i - 1];
            array[i - 1] = array[j];
            array[j] = tmp;
        }
    }
}
