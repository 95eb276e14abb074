/*
 * Times one switch holding cases 0 to 9 and 100 to 109 against the same cases split over two
 * consecutive switches. Each method loops i from 0 to 119. main times twoSwitches three times and
 * oneSwitch twice, with 1,000,000 calls per block.
 */
package com.fenrerix.perf.ifsloopsandswitches;

public class SwitchDemo {

    public static void main(String[] args) {
        // Each call makes 120 switch passes, so one timed block performs 120,000,000 of them.
        int iterations = 1000000;
        long start, time;
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            twoSwitches();
        time = System.currentTimeMillis() - start;
        System.out.println("twoSwitches() first run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            twoSwitches();
        time = System.currentTimeMillis() - start;
        System.out.println("twoSwitches() second run: " + time);

        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            twoSwitches();
        time = System.currentTimeMillis() - start;
        System.out.println("twoSwitches() third run: " + time);
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            oneSwitch();
        time = System.currentTimeMillis() - start;
        System.out.println("oneSwitch() first run: " + time);
        
        start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) 
            oneSwitch();
        time = System.currentTimeMillis() - start;
        System.out.println("oneSwitch() second run: " + time);        
    }
    
    /**
     * The case values leave a gap from 10 to 99; every i in that gap and every i from 110 to 119
     * reaches the default.
     */
    private static int oneSwitch() {
        int defaultValue = 99;
        int a = 0;
        for (int i = 0; i < 120; i++) {
            switch (i) {
                case 0 : a = 0; break;
                case 1 : a = defaultValue; break;
                case 2 : a = defaultValue; break;
                case 3 : a = 3; break;
                case 4 : a = 4; break;
                case 5 : a = defaultValue; break;
                case 6 : a = 6; break;
                case 7 : a = defaultValue; break;
                case 8 : a = defaultValue; break;
                case 9 : a = 9; break;
                case 100 : a = 0; break;
                case 101 : a = defaultValue; break;
                case 102 : a = defaultValue; break;
                case 103 : a = 3; break;
                case 104 : a = 4; break;
                case 105 : a = defaultValue; break;
                case 106 : a = 6; break;
                case 107 : a = defaultValue; break;
                case 108 : a = defaultValue; break;
                case 109 : a = 9; break;
                default: a = defaultValue;
            }
            
        }
        // Only the last pass decides the result: i = 119 matches no case, so a is defaultValue,
        // 99.
        return a;
    }    
    
    /**
     * Splits the same cases over two switches, so each of the 120 passes evaluates both. The first
     * switch has no default and leaves a unchanged for i outside 0 to 9.
     */
    private static int twoSwitches() {
        int defaultValue = 99;
        int a = 0;
        for (int i = 0; i < 120; i++) {
            switch (i) {
                case 0 : a = 0; break;
                case 1 : a = defaultValue; break;
                case 2 : a = defaultValue; break;
                case 3 : a = 3; break;
                case 4 : a = 4; break;
                case 5 : a = defaultValue; break;
                case 6 : a = 6; break;
                case 7 : a = defaultValue; break;
                case 8 : a = defaultValue; break;
                case 9 : a = 9; break;
            }
            // This switch's default runs for every i outside 100 to 109, including 0 to 9, so
            // there it replaces the value the first switch set with defaultValue.
            switch (i) {
                case 100 : a = 0; break;
                case 101 : a = defaultValue; break;
                case 102 : a = defaultValue; break;
                case 103 : a = 3; break;
                case 104 : a = 4; break;
                case 105 : a = defaultValue; break;
                case 106 : a = 6; break;
                case 107 : a = defaultValue; break;
                case 108 : a = defaultValue; break;
                case 109 : a = 9; break;
                default: a = defaultValue;
            }            
        }
        // As in oneSwitch, i = 119 falls to the default, so the method returns 99.
        return a;
    }

}
