/*
 * Uses the same timing loop as the first logging demo, but doIt checks isLog before building the
 * message. Level 1 never exceeds the threshold of 2, so no Date or string is created and the loop
 * times only the check.
 */
package com.fenrerix.perf.strings;

import java.util.Date;

public class ConditionalStringManipulationDemo2 {

    private int logLevel = 2;

    public static void main(String args[]) {
        ConditionalStringManipulationDemo2 demoInstance = new ConditionalStringManipulationDemo2();
        long start = System.currentTimeMillis();
        for (int i=0; i<1000000; i++) {
            demoInstance.doIt();
        }
        System.out.println(System.currentTimeMillis() - start);
    }

    public void doIt() {
        if (isLog(1)) log("Date: " + new Date());
    }

    public boolean isLog(int logLevel) {
        return logLevel > this.logLevel;
    }

    public void log(String message) {
        System.out.println(message);
    }
}
