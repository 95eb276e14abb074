package com.fenrerix.perf.io;

import com.fenrerix.perf.util.HuffmanTree;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Gathers what is written and writes it, on flush and close, as one
 * Huffman coding. Read it back with {@link HuffmanInputStream}.
 *
 * @see HuffmanTree
 */
public class HuffmanOutputStream extends FilterOutputStream {

    private ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
    private HuffmanTree tree = new HuffmanTree();

    public HuffmanOutputStream(OutputStream out) {
        super(out);
    }

    public void write(int b) throws IOException {
        buffer.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        buffer.write(b, off, len);
    }

    /**
     * Writes what was gathered as one coding and flushes the stream below.
     */
    public void flush() throws IOException {
        if (buffer.size() > 0) {
            tree.encode(buffer.toByteArray(), 0, buffer.size(), out);
            buffer.reset();
        }
        out.flush();
    }
}
