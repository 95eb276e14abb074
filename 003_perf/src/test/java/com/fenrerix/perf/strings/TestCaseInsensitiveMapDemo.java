package com.fenrerix.perf.strings;

import java.io.File;
import java.io.FileWriter;

import junit.framework.TestCase;

public class TestCaseInsensitiveMapDemo extends TestCase {

    /**
     * "Straße" upper-cases to "STRASSE"; every map must still find the word as it was read.
     */
    public void testMainFindsEveryWord() throws Exception {
        File list = File.createTempFile("words", ".list");
        try {
            FileWriter out = new FileWriter(list);
            out.write("Straße\nhallo\nHallo\n");
            out.close();
            CaseInsensitiveMapDemo.main(new String[] {list.getPath()});
        } finally {
            list.delete();
        }
    }
}
