/*
 * Allocates five byte arrays of the given size in two ways: one per helper call, where each array
 * is dropped when the helper returns, and all in one method, where five locals hold them at once.
 */
package com.fenrerix.perf.memory;

/**
 * NoGCInMethodDemo.
 */
public class NoGCInMethodDemo {

    public void allocateInMethods(int size) throws InterruptedException {
        allocateByteArray(size);
        allocateByteArray(size);
        allocateByteArray(size);
        allocateByteArray(size);
        allocateByteArray(size);
        System.out.println();
    }

    private void allocateByteArray(int size) throws InterruptedException {
        System.out.print(".");
        final byte[] a = new byte[size];
    }

    public void allocate(int size) throws InterruptedException {
        System.out.print("*");
        final byte[] a = new byte[size];
        System.out.print("*");
        final byte[] a1 = new byte[size];
        System.out.print("*");
        final byte[] a2 = new byte[size];
        System.out.print("*");
        final byte[] a3 = new byte[size];
        System.out.print("*");
        final byte[] a4 = new byte[size];
    }

    public static void main(String[] args) throws InterruptedException {
        final NoGCInMethodDemo demoInstance = new NoGCInMethodDemo();

        // At 50,000,000 bytes per array, the second run has about 250,000,000 bytes in scope
        // together.
        int size = 50000000;
        demoInstance.allocateInMethods(size);
        demoInstance.allocate(size);



    }
}
