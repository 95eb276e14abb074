package com.fenrerix.perf.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * A Writer, that writes each char as one byte. A char with a bit outside
 * the mask can't be written, e.g. mask 0x7F allows ASCII only, 0xFF
 * ISO-8859-1.
 */
public class MaskedStreamWriter extends Writer {

    private OutputStream out;
    private int mask;
    private byte[] buf = new byte[0];

    public MaskedStreamWriter(OutputStream out, int mask) {
        this.out = out;
        this.mask = mask;
    }

    /**
     * @throws IOException for a char with a bit outside the mask; then
     * nothing of cbuf is written
     */
    public void write(char[] cbuf, int off, int len) throws IOException {
        if (buf.length < len) buf = new byte[len];
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if ((c & ~mask) != 0) throw new IOException("char 0x" + Integer.toHexString(c) + " outside mask 0x" + Integer.toHexString(mask));
            buf[i] = (byte)c;
        }
        out.write(buf, 0, len);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
