/*
 * Mixes half-byte and single-bit writes with writeInt and writeUTF on XtendedDataOutputStream and
 * checks the total byte count. It then reads each value back, in the same order, from
 * XtendedDataInputStream.
 */
package com.fenrerix.perf.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

public class TestXtendedDataStreams extends TestCase {

    /**
     * Bits and half bytes, one across a byte boundary, mixed with byte data.
     */
    public void testMixed() throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        XtendedDataOutputStream out = new XtendedDataOutputStream(bout);
        out.writeHalfByte(9);
        out.writeInt(-2);
        out.writeHalfByte(5);
        for (int i = 0; i < 3; i++) out.writeBit(true);
        out.writeHalfByte(6);
        out.writeUTF("x\u00e9");
        out.writeBit(true);
        out.flush();
        assertEquals(13, bout.size());
        XtendedDataInputStream in = new XtendedDataInputStream(new ByteArrayInputStream(bout.toByteArray()));
        assertEquals(9, in.readHalfByte());
        assertEquals(-2, in.readInt());
        assertEquals(5, in.readHalfByte());
        for (int i = 0; i < 3; i++) assertTrue(in.readBit());
        assertEquals(6, in.readHalfByte());
        assertEquals("x\u00e9", in.readUTF());
        assertTrue(in.readBit());
        // After the final bit, no byte is left in the stream.
        assertEquals(-1, in.read());
    }
}
