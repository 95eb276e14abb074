/*
 * Times 100 million iterations of i % 128 against i & 127, printing each duration in milliseconds.
 */
package com.fenrerix.perf.datastructures;

public class ModuloDemo {

    public static void main(String[] args) {
        int iterations = 100000000;
        long start = System.currentTimeMillis();
        modulo(iterations);
        System.out.println(System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
        shift(iterations);
        System.out.println(System.currentTimeMillis() - start);
    }
    
    private static int modulo(int iterations) {
        int result = 0;
        for (int i = 0; i < iterations; i++) {
            result = i % 128; 
        }
        return result;
    }
    
    private static int shift(int iterations) {
        int result = 0;
        for (int i = 0; i < iterations; i++) {
            // For non-negative i, masking with 127 keeps the low seven bits, which equals i % 128;
            // e.g. 300 & 127 = 44.
            result = i & (128 - 1);
        }
        return result;
    }
}
