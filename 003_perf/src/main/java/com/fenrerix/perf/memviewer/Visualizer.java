/*
 * MemViewer calls init once with the parsed options, then showMemory per sample.
 */
package com.fenrerix.perf.memviewer;

import java.util.Properties;

/**
 * Visualizer.
 */
public interface Visualizer {

    public void init(final Properties properties) throws Exception;

    public void showMemory(final MemState memState);

}
