/*
 * Times four writer classes on the same text. getLines builds the input once, and each writer's
 * main is called 40 times with it. The summed milliseconds are then divided by 40 and printed
 * under that writer's name. The mean uses integer division, so fractions of a millisecond are
 * dropped.
 */
package com.fenrerix.perf.io;

import java.io.IOException;

/**
 * Test the writing of some text.
 */
public class CharWriterDemo {

    public static void main(String[] args) throws IOException {
        final String[] lines = getLines();
        int iterations = 40;
        long time = 0;
        System.out.println("CharWriterDemo1");
        for (int i=0; i < iterations; i++) time+= CharWriterDemo1.main(lines);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("CharWriterDemo2");
        for (int i=0; i < iterations; i++) time+= CharWriterDemo2.main(lines);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("CharWriterDemo3");
        for (int i=0; i < iterations; i++) time+= CharWriterDemo3.main(lines);
        System.out.println(time / iterations);

        time = 0;
        System.out.println("CharWriterDemo4");
        for (int i=0; i < iterations; i++) time+= CharWriterDemo4.main(lines);
        System.out.println(time / iterations);

    }

    static String[] getLines() {
        // Holds 16384 copies of one line, and each copy carries three non-ASCII umlaut characters,
        // so the text is not pure ASCII.
        final String[] lines = new String[16384];
        for (int i=0; i<lines.length; i++) {
            lines[i] = "abcdefghijklmnopqrstuvwxyz \u00e4\u00f6\u00fc abcdefghijklmnopqrstuvwxyz \u00e4\u00f6\u00fc abcdefghijklmnopqrstuvwxyz \u00e4\u00f6\u00fc";
        }
        return lines;
    }
}
