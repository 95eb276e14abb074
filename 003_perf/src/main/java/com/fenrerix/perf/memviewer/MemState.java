/*
 * Immutable snapshot of the runtime's total and free heap bytes and the wall-clock time in
 * milliseconds, all read when it is constructed; used memory and both percentages are derived from
 * them.
 */
package com.fenrerix.perf.memviewer;

import java.util.Date;

/**
 * MemState.
 */
public class MemState {

    private final long totalMemory;
    private final long freeMemory;
    private final long time;

    /**
     * Constructor for MemState.
     */
    public MemState() {
        this.totalMemory = Runtime.getRuntime().totalMemory();
        this.freeMemory = Runtime.getRuntime().freeMemory();
        this.time = System.currentTimeMillis();
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public long getUsedMemory() {
        return totalMemory - freeMemory;
    }

    public long getUsedMemoryPercent() {
        // Integer division truncates: 150,000,000 used of 400,000,000 gives 37 and free gives 62,
        // so the two percentages can sum to 99.
        return (getUsedMemory() * 100) / getTotalMemory();
    }

    public long getFreeMemoryPercent() {
        return (getFreeMemory() * 100) / getTotalMemory();
    }

    public long getTime() {
        return time;
    }

    public String toString() {
        return new Date(getTime()).toString() + ": Total: " + getTotalMemory() + ", Free: " + getFreeMemory() + " (" + getFreeMemoryPercent()+"%), Used: " + getUsedMemory() + " ("+ getUsedMemoryPercent()+"%)";
    }
}
