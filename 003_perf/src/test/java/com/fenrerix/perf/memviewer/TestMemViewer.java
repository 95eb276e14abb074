/*
 * Tests two entry points of the memory viewer. main is run with an output option, a class name and
 * a text file, and must pass the file on to that class. A visualizer is painted into an off-screen
 * image before any sample has arrived.
 */
package com.fenrerix.perf.memviewer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import junit.framework.TestCase;

public class TestMemViewer extends TestCase {

    public void testMainPassesArguments() throws Exception {
        File text = File.createTempFile("memviewer", ".txt");
        File log = File.createTempFile("memviewer", ".log");
        // The test never creates this file, so its existence after main shows that main handed the
        // text file's path on to the named class.
        File list = new File(text.getPath() + ".list");
        try {
            FileWriter out = new FileWriter(text);
            out.write("hello world");
            out.close();
            MemViewer.main(new String[] {"text:file=" + log.getPath(), "com.fenrerix.perf.strings.helpers.WordExtractor", text.getPath()});
            assertTrue(list.exists());
        } finally {
            text.delete();
            log.delete();
            list.delete();
            // The upper-cased list written beside the text file is removed too, so no temporary
            // files stay behind.
            new File(text.getPath() + ".uc_list").delete();
        }
    }

    /**
     * The window is shown, and so may be painted, before the first sample arrives.
     */
    public void testPaintBeforeFirstSample() {
        AWTVisualizer visualizer = new AWTVisualizer();
        try {
            visualizer.paint(new BufferedImage(450, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
        } finally {
            visualizer.dispose();
        }
    }
}
