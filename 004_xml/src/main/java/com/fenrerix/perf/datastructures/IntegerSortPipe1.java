package com.fenrerix.perf.datastructures;

/**
 * An IntegerSortPipe that keeps an int count for each value instead of
 * a bit (a counting sort), so a value comes back as often as it was
 * written. Needs 32 times the memory.
 */
public class IntegerSortPipe1 extends IntegerSortPipe {

    private final int[] counts;

    public IntegerSortPipe1(final int range, final int offset) {
        super(offset);
        counts = new int[range];
    }

    void mark(final int i) {
        counts[i]++;
    }

    int take(int i) {
        while (i < counts.length && counts[i] == 0) {
            i++;
        }
        if (i == counts.length) {
            return -1;
        }
        counts[i]--;
        return i;
    }
}
