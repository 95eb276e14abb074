/*
 * Fills fields with arrays and strings of several shapes and sizes, so a heap dump shows how each
 * is laid out; main runs each allocator once, except the local-array one, which it repeats 2048
 * times.
 */
package com.fenrerix.perf.memory;

public class HprofHeapDemo2 {

    private String[] stringArray;
    private String[][] twoDimensionalStringArray;

    private byte[][] twoDimensionalByteArray;
    private byte[][][] threeDimensionalByteArray;

    private String veryLongString;

    public void allocateStrings() {
        stringArray = new String[1024];
        for (int i = 0; i < stringArray.length; i++) {
            stringArray[i] = Integer.toString(i);
        }
    }

    public void temporaryAllocateStringArray() {
        // The array is unreachable as soon as the method returns, so each call only adds garbage.
        final String[] localStringArray = new String[1024];
    }

    public void allocateTwoDimensionalStringArray() {
        // Creates 512 inner arrays of 512 references, all left null.
        twoDimensionalStringArray = new String[512][512];
    }

    public void allocateTwoDimensionalByteArray() {
        twoDimensionalByteArray = new byte[512][512];
    }

    public void allocateThreeDimensionalByteArray() {
        // Gives 16 times 16, that is 256, innermost arrays of 16 bytes each.
        threeDimensionalByteArray = new byte[16][16][16];
    }

    public void allocateVeryLongString() {
        final char[] c = new char[10240];
        veryLongString = new String(c);
    }

    public static void main(final String[] args) {
        final HprofHeapDemo2 demoInstance = new HprofHeapDemo2();
        demoInstance.allocateStrings();
        for (int i = 0; i < 2048; i++) {
            demoInstance.temporaryAllocateStringArray();
        }
        demoInstance.allocateTwoDimensionalByteArray();
        demoInstance.allocateThreeDimensionalByteArray();
        demoInstance.allocateTwoDimensionalStringArray();
        demoInstance.allocateVeryLongString();
    }
}
