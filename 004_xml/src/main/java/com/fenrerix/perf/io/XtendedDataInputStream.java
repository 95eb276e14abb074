package com.fenrerix.perf.io;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A DataInputStream, that also reads single bits and half bytes, as
 * written by {@link XtendedDataOutputStream}. A byte-level read drops
 * what is left of a partly read byte.
 */
public class XtendedDataInputStream extends DataInputStream {

    private InputStream raw;
    // bits left of the last byte read, the next one lowest
    private int bits;
    private int count;

    public XtendedDataInputStream(InputStream in) {
        super(in);
        raw = in;
        // all byte-level reads of DataInputStream go through this.in
        this.in = new FilterInputStream(in) {
            public int read() throws IOException {
                count = 0;
                return raw.read();
            }
            public int read(byte[] b, int off, int len) throws IOException {
                count = 0;
                return raw.read(b, off, len);
            }
        };
    }

    /**
     * Reads one bit.
     * @throws EOFException past the end of the stream
     */
    public boolean readBit() throws IOException {
        if (count == 0) {
            bits = raw.read();
            if (bits < 0) throw new EOFException();
            count = 8;
        }
        boolean bit = (bits & 1) != 0;
        bits >>= 1;
        count--;
        return bit;
    }

    /**
     * Reads four bits, the first one lowest.
     * @return the half byte, or -1 past the end of the stream
     */
    public int readHalfByte() throws IOException {
        int value = 0;
        try {
            for (int i = 0; i < 4; i++) {
                if (readBit()) value |= 1 << i;
            }
        } catch (EOFException eof) {
            return -1;
        }
        return value;
    }
}
