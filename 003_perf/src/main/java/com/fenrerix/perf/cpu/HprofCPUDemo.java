/*
 * Gives a CPU profiler three empty loops of 20000, 10000 and 5000 steps, each called 100000 times,
 * so their costs should rank roughly 4:2:1.
 */
package com.fenrerix.perf.cpu;

public class HprofCPUDemo {

    public void slowMethod() {
        for (int i=0; i < 20000; i++) {}
    }
    
    public void mediumMethod() {
        for (int i=0; i < 10000; i++) {}
    }
    
    public void fastMethod() {
        for (int i=0; i < 5000; i++) {}
    }
    
    public static void main(String[] args) {
        HprofCPUDemo demoInstance = new HprofCPUDemo();
        for (int i=0; i < 100000; i++) {
            demoInstance.slowMethod();
            demoInstance.mediumMethod();
            demoInstance.fastMethod();
        }
    }
}
