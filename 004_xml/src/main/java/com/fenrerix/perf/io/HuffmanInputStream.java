package com.fenrerix.perf.io;

import com.fenrerix.perf.util.HuffmanTree;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the Huffman codings written by {@link HuffmanOutputStream}, one
 * after the other.
 */
public class HuffmanInputStream extends InputStream {

    private BufferedInputStream in;
    private HuffmanTree tree = new HuffmanTree();
    // the bytes of the current coding
    private byte[] data = new byte[0];
    private int pos;

    public HuffmanInputStream(InputStream in) {
        this.in = new BufferedInputStream(in);
    }

    public int read() throws IOException {
        return fill() ? data[pos++] & 0xff : -1;
    }

    /**
     * Reads until b is full or the input ends.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        int n = 0;
        while (n < len && fill()) {
            int c = Math.min(len - n, data.length - pos);
            System.arraycopy(data, pos, b, off + n, c);
            pos += c;
            n += c;
        }
        return n == 0 && len > 0 ? -1 : n;
    }

    /**
     * Decodes the next coding, when the current one is used up.
     * @return false at the end of the input
     */
    private boolean fill() throws IOException {
        while (pos == data.length) {
            in.mark(1);
            if (in.read() < 0) return false;
            in.reset();
            data = tree.decode(in);
            pos = 0;
        }
        return true;
    }
}
