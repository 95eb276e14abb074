package com.fenrerix.perf.datastructures;

import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.util.BitSet;

/**
 * A channel that sorts ints. Write big-endian ints into it, then read
 * them back in ascending order. Each value is kept as one bit, so a
 * value that is written twice comes back once.
 * Values must lie in offset..offset+range-1.
 * An int may be split across two writes or two reads.
 */
public class IntegerSortPipe implements ByteChannel {

    private final int offset;
    private BitSet bits;
    private boolean open = true;
    // bytes of the int being written
    private int in;
    private int inCount;
    // the int being read, its bytes not yet read and the next value to look at
    private int out;
    private int outCount;
    private int next;

    public IntegerSortPipe(final int range, final int offset) {
        this(offset);
        bits = new BitSet(range);
    }

    IntegerSortPipe(final int offset) {
        this.offset = offset;
    }

    /**
     * Marks the value i (offset already taken off).
     */
    void mark(final int i) {
        bits.set(i);
    }

    /**
     * Takes the smallest marked value from i on out of the store; -1 if there is none.
     */
    int take(final int i) {
        final int v = bits.nextSetBit(i);
        if (v >= 0) {
            bits.clear(v);
        }
        return v;
    }

    public int write(final ByteBuffer src) {
        final int n = src.remaining();
        while (src.hasRemaining()) {
            if (inCount == 0 && src.remaining() >= 4) {
                mark(src.getInt() - offset);
            } else {
                in = in << 8 | src.get() & 0xff;
                if (++inCount == 4) {
                    mark(in - offset);
                    inCount = 0;
                }
            }
        }
        return n;
    }

    public int read(final ByteBuffer dst) {
        final int start = dst.position();
        while (dst.hasRemaining()) {
            if (outCount == 0) {
                final int v = take(next);
                if (v < 0) {
                    break;
                }
                next = v;
                out = v + offset;
                if (dst.remaining() >= 4) {
                    dst.putInt(out);
                    continue;
                }
                outCount = 4;
            }
            dst.put((byte) (out >>> 8 * --outCount));
        }
        final int n = dst.position() - start;
        // room left but nothing written: all values are out
        return n == 0 && dst.hasRemaining() ? -1 : n;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
    }
}
