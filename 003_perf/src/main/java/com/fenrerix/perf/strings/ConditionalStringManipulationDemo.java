/*
 * Times a million doIt calls. Each call builds a message from a new Date and hands it to log,
 * which prints only when the given level exceeds the threshold of 2. At level 1 nothing prints,
 * yet the Date and the concatenated string are still created on every call.
 */
package com.fenrerix.perf.strings;

import java.util.Date;

public class ConditionalStringManipulationDemo {

    private int logLevel = 2;

    public static void main(String args[]) {
        ConditionalStringManipulationDemo demoInstance = new ConditionalStringManipulationDemo();
        long start = System.currentTimeMillis();
        for (int i=0; i<1000000; i++) {
            demoInstance.doIt();
        }
        System.out.println(System.currentTimeMillis() - start);
    }

    public void doIt() {
        log("Date: " + new Date(), 1);
    }

    public void log(String message, int logLevel) {
        if (logLevel > this.logLevel) System.out.println(message);
    }
}
