/*
 * Runs nine copy classes, FileCopyDemo1 to 9, each 40 times, and prints the mean milliseconds for
 * each one under its name. args goes through unchanged, so it must name what every variant
 * expects; FileCopyDemo6 to 9 take a source file and a target file. Every run copies onto the same
 * target.
 */
package com.fenrerix.perf.io;

/**
 * Measure the time to copy a file.
 */
public class FileCopyDemo {

    public static void main(String[] args) throws Exception {
        // Each mean is the long total divided by 40 in whole milliseconds, e.g. a total of 1234 ms
        // prints 30.
        int iterations = 40;
        long time = 0;
        System.out.println("FileCopyDemo1");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo1.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo2");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo2.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo3");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo3.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo4");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo4.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo5");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo5.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo6");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo6.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo7");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo7.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo8");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo8.main(args);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("FileCopyDemo9");
        for (int i=0; i < iterations; i++) time+= FileCopyDemo9.main(args);
        System.out.println(time / iterations);
    }
}
