/*
 * Copies a random file with FileCopyDemo1 through FileCopyDemo5, each loaded by name and called
 * through reflection, and checks every copy byte for byte. Both temp files are removed in finally.
 */
package com.fenrerix.perf.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

import junit.framework.TestCase;

public class TestFileCopyDemo extends TestCase {

    public void testCopy() throws Exception {
        File src = File.createTempFile("copy", ".src");
        File dst = File.createTempFile("copy", ".dst");
        try {
            // larger than one 8 KB buffer and not a multiple of it
            byte[] data = new byte[20000];
            // Seed 1 makes the data the same on every run. 20000 = 2 × 8192 + 3616, so the last
            // array read is a partial one.
            new Random(1).nextBytes(data);
            FileOutputStream out = new FileOutputStream(src);
            out.write(data);
            out.close();
            String[] args = {src.getPath(), dst.getPath()};
            for (int i = 1; i <= 5; i++) {
                // The target is removed first, so a copy left by the previous demo cannot pass.
                dst.delete();
                // args is wrapped in an Object[] so that invoke passes it as the single String[]
                // argument of main.
                Class.forName("com.fenrerix.perf.io.FileCopyDemo" + i).getMethod("main", new Class[] {String[].class}).invoke(null, new Object[] {args});
                // The array is sized from the target's length, so a copy that is too short or too
                // long fails Arrays.equals.
                byte[] copy = new byte[(int) dst.length()];
                FileInputStream in = new FileInputStream(dst);
                in.read(copy);
                in.close();
                assertTrue("FileCopyDemo" + i, Arrays.equals(data, copy));
            }
        } finally {
            src.delete();
            dst.delete();
        }
    }
}
