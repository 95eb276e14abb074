/*
 * Runs WordExtractor on a temporary text file and checks the two files it writes next to it. Their
 * names add .list and .uc_list to the input's path. The first line of the first file holds the
 * word as read, and the first line of the second holds it upper-cased.
 */
package com.fenrerix.perf.strings.helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import junit.framework.TestCase;

public class TestWordExtractor extends TestCase {

    public void testWritesBothFiles() throws Exception {
        File in = File.createTempFile("words", ".txt");
        File list = new File(in.getPath() + ".list");
        File ucList = new File(in.getPath() + ".uc_list");
        try {
            FileWriter out = new FileWriter(in);
            // "a" is too short to count as a word, so "Hallo" is the only one.
            out.write("Hallo, a!");
            out.close();
            new WordExtractor(in.getPath()).extract();
            assertEquals("Hallo", firstLine(list));
            assertEquals("HALLO", firstLine(ucList));
        } finally {
            in.delete();
            list.delete();
            ucList.delete();
        }
    }

    /**
     * Returns only the first line, or null for an empty file. The reader is closed whether or not
     * readLine throws.
     */
    private static String firstLine(File file) throws Exception {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            return reader.readLine();
        } finally {
            reader.close();
        }
    }
}
