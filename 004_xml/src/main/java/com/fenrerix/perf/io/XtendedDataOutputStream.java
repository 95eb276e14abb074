package com.fenrerix.perf.io;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A DataOutputStream, that also writes single bits and half bytes.
 * Bits fill a byte from its lowest bit up, so the first half byte of a
 * byte is its low nibble. Any byte-level write first pads a partly filled
 * byte with zeros, so byte data always starts on a byte boundary.
 *
 * @see XtendedDataInputStream
 */
public class XtendedDataOutputStream extends DataOutputStream {

    private OutputStream raw;
    // pending bits, the first one lowest
    private int bits;
    private int count;

    public XtendedDataOutputStream(OutputStream out) {
        super(out);
        raw = out;
        // all byte-level writes of DataOutputStream go through this.out
        this.out = new FilterOutputStream(out) {
            public void write(int b) throws IOException {
                pad();
                raw.write(b);
            }
            public void write(byte[] b, int off, int len) throws IOException {
                pad();
                raw.write(b, off, len);
            }
        };
    }

    /**
     * Writes one bit.
     */
    public void writeBit(boolean bit) throws IOException {
        writeBits(bit ? 1 : 0, 1);
    }

    /**
     * Writes the lower four bits of value.
     */
    public void writeHalfByte(int value) throws IOException {
        writeBits(value & 0x0f, 4);
    }

    private void writeBits(int value, int n) throws IOException {
        bits |= value << count;
        count += n;
        if (count >= 8) {
            raw.write(bits);
            bits >>>= 8;
            count -= 8;
        }
    }

    /**
     * Writes a partly filled byte, padded with zeros.
     */
    private void pad() throws IOException {
        if (count > 0) {
            raw.write(bits);
            bits = 0;
            count = 0;
        }
    }

    /**
     * Pads a partly filled byte with zeros, writes it and flushes the stream.
     */
    public void flush() throws IOException {
        pad();
        super.flush();
    }
}
