/*
 * Builds one object holding a 1024-byte array, a ten-character string literal and a second
 * instance of the same class whose fields stay null, giving a heap dump a small reference graph.
 */
package com.fenrerix.perf.memory;

public class HprofHeapDemo {

    private byte[] byteArray;
    private String string;
    private HprofHeapDemo internalDemoInstance;

    public void setByteArray() {
        byteArray = new byte[1024];
    }

    public void setString() {
        string = "1234567890";
    }

    public void setHprofHeapDemo() {
        internalDemoInstance = new HprofHeapDemo();
    }

    public static void main(final String[] args) {
        final HprofHeapDemo demoInstance = new HprofHeapDemo();
        demoInstance.setByteArray();
        demoInstance.setString();
        demoInstance.setHprofHeapDemo();
    }
}
