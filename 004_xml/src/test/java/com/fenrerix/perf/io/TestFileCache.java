/*
 * Checks that FileCache, backed by a RandomCache of 10, hands back the same entry for a file that
 * has not changed, and new contents once the file is rewritten.
 */
package com.fenrerix.perf.io;

import com.fenrerix.perf.datastructures.RandomCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import junit.framework.TestCase;

public class TestFileCache extends TestCase {

    public void testGet() throws Exception {
        File file = File.createTempFile("filecache", ".tmp");
        try {
            write(file, "one");
            FileCache cache = new FileCache(new RandomCache(10));
            FileCache.Entry entry = cache.get(file);
            assertEquals("one", read(entry));
            // A second get on the unchanged file must return the identical entry object.
            assertSame(entry, cache.get(file));
            // After the rewrite, the next get must give the new bytes, not the cached ones.
            write(file, "three");
            assertEquals("three", read(cache.get(file)));
        } finally {
            // The temp file is deleted even when an assertion fails.
            file.delete();
        }
    }

    private static void write(File file, String s) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(s.getBytes("US-ASCII"));
        out.close();
    }

    private static String read(FileCache.Entry entry) throws Exception {
        InputStream in = entry.getNewInputStream();
        StringBuffer sb = new StringBuffer();
        int c;
        while ((c = in.read()) != -1) sb.append((char) c);
        return sb.toString();
    }
}
