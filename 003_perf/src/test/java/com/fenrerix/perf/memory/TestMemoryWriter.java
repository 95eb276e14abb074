package com.fenrerix.perf.memory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class TestMemoryWriter extends TestCase {

    /**
     * The writer starts itself and prints a header, then a row of total and free memory
     * every 500 ms.
     */
    public void testPrintsRows() throws Exception {
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(out, true));
            new MemoryWriter();
            Thread.sleep(1200);
        } finally {
            System.setOut(oldOut);
        }
        String[] lines = out.toString().split(System.getProperty("line.separator"));
        assertEquals("Total\tFree", lines[0]);
        assertTrue(lines.length >= 3);
        String[] row = lines[1].split("\t");
        assertTrue(Long.parseLong(row[0]) >= Long.parseLong(row[1]));
    }
}
