package com.fenrerix.perf.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * A Writer, that encodes through the named charset. Unlike
 * OutputStreamWriter, which writes '?', it throws an IOException for a
 * character the charset can't map.
 */
public class FastStreamWriter extends Writer {

    private OutputStream out;
    private CharsetEncoder encoder;
    private CharBuffer chars = CharBuffer.allocate(8192);
    private ByteBuffer bytes = ByteBuffer.allocate(8192);

    public FastStreamWriter(OutputStream out, String encoding) {
        this.out = out;
        // a new encoder reports unmappable characters
        encoder = Charset.forName(encoding).newEncoder();
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
        while (len > 0) {
            int n = Math.min(len, chars.remaining());
            chars.put(cbuf, off, n);
            off += n;
            len -= n;
            chars.flip();
            CoderResult result;
            do {
                result = encoder.encode(chars, bytes, false);
                if (result.isOverflow()) writeBytes();
            } while (result.isOverflow());
            if (result.isError()) {
                chars.clear();
                encoder.reset();
                result.throwException();
            }
            // keeps the high half of a surrogate pair split between two calls
            chars.compact();
        }
    }

    private void writeBytes() throws IOException {
        out.write(bytes.array(), 0, bytes.position());
        bytes.clear();
    }

    public void flush() throws IOException {
        writeBytes();
        out.flush();
    }

    public void close() throws IOException {
        flush();
        out.close();
    }
}
