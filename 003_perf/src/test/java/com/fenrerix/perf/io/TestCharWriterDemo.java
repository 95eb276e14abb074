/*
 * Runs each CharWriterDemo on fixed lines and reads CharWriterDemo.tmp back line by line, checking
 * every line and that nothing follows. All the demos share that file, and it is deleted at the
 * end.
 */
package com.fenrerix.perf.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import junit.framework.TestCase;

public class TestCharWriterDemo extends TestCase {

    /**
     * The empty middle line checks that "\n\n" reads back as an empty string.
     */
    private static final String[] ASCII = {"abc def", "", "xyz"};
    /**
     * The umlauts survive only in a one-byte Latin-1 file, so these lines go to the demos that
     * write ISO-8859-1.
     */
    private static final String[] LATIN1 = {"abc \u00e4\u00f6\u00fc", "xyz"};

    public void testWrite() throws Exception {
        try {
            CharWriterDemo1.main(ASCII);
            // FileWriter uses the default charset, so the file is read back with file.encoding.
            check(ASCII, System.getProperty("file.encoding"));
            CharWriterDemo2.main(ASCII);
            check(ASCII, System.getProperty("file.encoding"));
            CharWriterDemo3.main(LATIN1);
            check(LATIN1, "ISO-8859-1");
            CharWriterDemo4.main(LATIN1);
            check(LATIN1, "ISO-8859-1");
        } finally {
            new File("CharWriterDemo.tmp").delete();
        }
    }

    private void check(String[] lines, String encoding) throws Exception {
        CharReaderDemo1.main(null);
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream("CharWriterDemo.tmp"), encoding));
        // readLine strips the '\n', so each line compares equal to the one written.
        for (int i = 0; i < lines.length; i++) assertEquals(lines[i], in.readLine());
        // Null here means the demo wrote no extra lines.
        assertNull(in.readLine());
        in.close();
    }
}
