/*
 * Prints each sample as one tab-separated line, to the file named by the file option or otherwise
 * to standard output; init opens the writer and prints the header, so it must run before
 * showMemory.
 */
package com.fenrerix.perf.memviewer;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Properties;

/**
 * TextualVisualizer.
 */
public class TextualVisualizer implements Visualizer {

    private PrintWriter out;
  
    /**
     * Constructor for TextualVisualizer.
     */
    public TextualVisualizer() {
        // nothing
    }

    public void init(final Properties properties) throws Exception {
        if (properties.containsKey("file")) {
            // FileWriter replaces an existing file, and autoflush makes each println reach it at
            // once.
            out = new PrintWriter(new FileWriter(properties.getProperty("file")), true);
        } else {
            out = new PrintWriter(System.out, true);
        }
        out.println("MemViewer - " + new Date());
        out.println("Time\tTotal\tFree\tFree%\tUsed\tUsed%");
    }

    public void showMemory(final MemState memState) {
        // Columns follow the header order printed in init.
        out.print(memState.getTime());
        out.print('\t');
        out.print(memState.getTotalMemory());
        out.print('\t');
        out.print(memState.getFreeMemory());
        out.print('\t');
        out.print(memState.getFreeMemoryPercent());
        out.print('\t');
        out.print(memState.getUsedMemory());
        out.print('\t');
        out.println(memState.getUsedMemoryPercent());
    }

}
