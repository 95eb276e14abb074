/*
 * Plots heap history in a window: each sample goes into a fixed ring buffer, then two filled
 * polygons are rebuilt, blue for total and red for used memory, one pixel column per sample.
 * showMemory drives update, which rescales when the total grows or the height changes, rebuilds
 * the polygons and hands off to paint, which draws them with a text line.
 */
package com.fenrerix.perf.memviewer;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;
import java.util.Properties;

/**
 * AWTVisualizer.
 */
public class AWTVisualizer extends Frame implements Visualizer {

    private MemStatesRingBuffer memStates;
    /**
     * Largest total seen since the last rescale; the top of the window maps to it.
     */
    private long maxTotal;
    /**
     * Bytes per pixel of height, maxTotal divided by currentFrameHeight.
     */
    private double scaleFactor;
    private Polygon totalPolygon;
    private Polygon usedPolygon;
    private int currentFrameHeight;
    private NumberFormat numberFormat;

    /**
     * Constructor for AWTVisualizer.
     */
    public AWTVisualizer() {
        super("MemViewer");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                hide();
                dispose();
            }
        });
        this.numberFormat = NumberFormat.getInstance();
        this.memStates = new MemStatesRingBuffer();
        this.totalPolygon = new Polygon();
        this.usedPolygon = new Polygon();
        setSize(450, 200);
        show();
    }

    public void init(final Properties properties) {
    }

    public synchronized void showMemory(final MemState memState) {
        // Draws right away through update rather than repaint, so the scale and polygons are
        // recomputed for every sample. Synchronized, as is paint, so that the event thread never
        // sees the buffer or the polygons half changed.
        this.memStates.add(memState);
        // getGraphics gives null once the window is disposed.
        final Graphics g = getGraphics();
        update(g);
        if (g != null) g.dispose();
    }

    public void update(final Graphics g) {
        // Rescales only when the latest total exceeds maxTotal or the height has changed; a height
        // change can also lower maxTotal to the latest total.
        if (memStates.getLast().getTotalMemory() > maxTotal || getHeight() != currentFrameHeight) {
            this.maxTotal = memStates.getLast().getTotalMemory();
            this.currentFrameHeight = getHeight();
            // For example, a 200,000,000-byte total in a 200-pixel-high frame gives 1,000,000
            // bytes per pixel.
            this.scaleFactor = ((double) maxTotal) / currentFrameHeight;
        }
        computePolygons();
        // Hands off to the inherited update, which ends by calling paint.
        super.update(g);
    }

    public synchronized void paint(final Graphics g) {
        super.paint(g);
        g.setColor(Color.blue);
        g.fillPolygon(totalPolygon);
        g.setColor(Color.red);
        g.fillPolygon(usedPolygon);
        // The window is shown, and may be painted, before the first sample arrives.
        if (memStates.size() == 0) return;
        g.setColor(Color.black);
        final String line = numberFormat.format(memStates.getLast().getUsedMemory()/1024) + "KB / " + numberFormat.format(memStates.getLast().getTotalMemory()/1024) + "KB";
        g.drawString(line, 10, currentFrameHeight - 10);
        setTitle("MemViewer - " + line);
    }

    private void computePolygons() {
        this.totalPolygon = new Polygon();
        this.usedPolygon = new Polygon();
        int x = 0;
        totalPolygon.addPoint(x, currentFrameHeight);
        usedPolygon.addPoint(x, currentFrameHeight);
        // Starts far enough back that at most getWidth samples are plotted, one per x step.
        for (int i = Math.max(memStates.size() - getWidth(), 0); i < memStates.size(); i++, x++) {
            final MemState memState = memStates.get(i);
            totalPolygon.addPoint(x, scale(memState.getTotalMemory()));
            usedPolygon.addPoint(x, scale(memState.getUsedMemory()));
        }
        // Returns both outlines to the baseline so they close along the bottom edge.
        totalPolygon.addPoint(x, currentFrameHeight);
        usedPolygon.addPoint(x, currentFrameHeight);
    }

    private int scale(final long memory) {
        // Measures down from the bottom; with 1,000,000 bytes per pixel and height 200, 50,000,000
        // used bytes lands at y 150.
        return currentFrameHeight - ((int)(memory / scaleFactor));
    }

    /**
     * Fixed-size history where first is the oldest slot and last the next slot to write; one slot
     * stays empty so equal indices mean an empty buffer.
     */
    private static class MemStatesRingBuffer {

        private MemState[] buffer;
        private int last;
        private int first;

        public MemStatesRingBuffer() {
            this.buffer = new MemState[2048];
        }

        public void add(final MemState memState) {
            buffer[last] = memState;
            last = (++last) % buffer.length;
            if (last == first) {
                // When writing catches up with first, the oldest sample is dropped; after 2048
                // adds first is 1, last is 0, and size gives 2047.
                first = (++first) % buffer.length;
            }
        }

        public MemState get(final int index) {
            if (index >= size() || index < 0) throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
            // Index 0 is the oldest kept sample.
            return buffer[(first + index) % buffer.length];
        }

        public MemState getLast() {
            return get(size() - 1);
        }

        public int size() {
            if (first <= last) {
                return (last - first);
            } else {
                return last + (buffer.length - first);
            }
        }
    }

}
