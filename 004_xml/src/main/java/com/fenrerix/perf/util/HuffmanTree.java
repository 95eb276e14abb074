package com.fenrerix.perf.util;

import com.fenrerix.perf.io.XtendedDataInputStream;
import com.fenrerix.perf.io.XtendedDataOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Huffman coding of byte arrays. A coding holds the number of bytes, the
 * tree (in preorder: bit 0 for an inner node, bit 1 and the byte value for
 * a leaf) and the code of each byte, padded to a full byte.
 */
public class HuffmanTree {

    // nodes 0 to 255 are the leaves (the byte values), the inner nodes follow
    private int[] left = new int[511];
    private int[] right = new int[511];
    private int nodes;
    // code of each byte value, the first bit lowest, and its length
    private long[] codes = new long[256];
    private int[] lengths = new int[256];

    /**
     * Writes the Huffman coding of length bytes of data, starting at offset.
     */
    public void encode(byte[] data, int offset, int length, OutputStream out) throws IOException {
        XtendedDataOutputStream xout = new XtendedDataOutputStream(out);
        xout.writeInt(length);
        if (length > 0) {
            int root = build(data, offset, length);
            writeTree(xout, root);
            setCodes(root, 0L, 0);
            for (int i = offset; i < offset + length; i++) {
                int b = data[i] & 0xff;
                for (int k = 0; k < lengths[b]; k++) xout.writeBit((codes[b] >>> k & 1) != 0);
            }
        }
        xout.flush();
    }

    /**
     * Reads one coding, as written by encode, and returns its bytes.
     */
    public byte[] decode(InputStream in) throws IOException {
        XtendedDataInputStream xin = new XtendedDataInputStream(in);
        byte[] data = new byte[xin.readInt()];
        if (data.length > 0) {
            nodes = 256;
            int root = readTree(xin);
            for (int i = 0; i < data.length; i++) {
                int node = root;
                while (node > 255) node = xin.readBit() ? right[node] : left[node];
                data[i] = (byte)node;
            }
        }
        return data;
    }

    /**
     * Builds the tree from the byte counts by joining the two lightest
     * nodes until one is left, and returns the root.
     */
    private int build(byte[] data, int offset, int length) {
        long[] weight = new long[511];
        for (int i = offset; i < offset + length; i++) weight[data[i] & 0xff]++;
        int[] open = new int[256];
        int n = 0;
        for (int i = 0; i < 256; i++) {
            if (weight[i] > 0) open[n++] = i;
        }
        nodes = 256;
        while (n > 1) {
            int a = 0, b = 1;
            if (weight[open[1]] < weight[open[0]]) { a = 1; b = 0; }
            for (int i = 2; i < n; i++) {
                if (weight[open[i]] < weight[open[a]]) { b = a; a = i; }
                else if (weight[open[i]] < weight[open[b]]) b = i;
            }
            int node = nodes++;
            left[node] = open[a];
            right[node] = open[b];
            weight[node] = weight[open[a]] + weight[open[b]];
            open[a] = node;
            open[b] = open[--n];
        }
        return open[0];
    }

    private void writeTree(XtendedDataOutputStream xout, int node) throws IOException {
        if (node < 256) {
            xout.writeBit(true);
            xout.writeHalfByte(node);
            xout.writeHalfByte(node >> 4);
        } else {
            xout.writeBit(false);
            writeTree(xout, left[node]);
            writeTree(xout, right[node]);
        }
    }

    private int readTree(XtendedDataInputStream xin) throws IOException {
        if (xin.readBit()) return xin.readHalfByte() | xin.readHalfByte() << 4;
        int node = nodes++;
        left[node] = readTree(xin);
        right[node] = readTree(xin);
        return node;
    }

    private void setCodes(int node, long code, int length) {
        if (node < 256) {
            codes[node] = code;
            lengths[node] = length;
        } else {
            setCodes(left[node], code, length + 1);
            setCodes(right[node], code | 1L << length, length + 1);
        }
    }
}
