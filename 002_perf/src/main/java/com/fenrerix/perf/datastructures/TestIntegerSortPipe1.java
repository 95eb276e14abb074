/*
 * Runs the same check as the IntegerSortPipe test against IntegerSortPipe1: a shuffled copy of
 * 0..4 is packed into a byte buffer, written to the pipe, read back into a buffer of equal size
 * and expected to come out in ascending order. The pipe is built with the element count and 0, and
 * write must happen before read so there is data to drain.
 */
package com.fenrerix.perf.datastructures;

import java.io.IOException;
import java.nio.ByteBuffer;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * <p/>
 * Test <code>IntegerSortPipe1</code>.
 * </p>
 */
public class TestIntegerSortPipe1 extends TestCase {

   public TestIntegerSortPipe1(String s) {
      super(s);
   }

   public void test() throws IOException {
      final int[] array = getIntArray(5);
      final int[] shuffledArray = (int[])array.clone();
      Arrays.shuffle(shuffledArray);
      final IntegerSortPipe1 pipe = new IntegerSortPipe1(array.length, 0);
      // fill pipe
      final ByteBuffer in = ByteBuffer.wrap(new byte[array.length*4]);
      int i=0;
      while (in.hasRemaining()) {
         in.putInt(shuffledArray[i++]);
      }
      // Without rewinding, the position would sit at the end and write would see no remaining
      // bytes.
      in.rewind();
      pipe.write(in);

      // drain pipe
      final ByteBuffer out = ByteBuffer.wrap(new byte[array.length*4]);
      pipe.read(out);
      // Only the position is reset after the read; the loop then decodes all five slots in order.
      out.rewind();
      i=0;
      while(out.hasRemaining())   {
         // Slot i must hold i, since getIntArray produced 0..range-1.
         Assert.assertEquals(array[i++], out.getInt());
      }
   }

   private int[] getIntArray(final int range) {
      final int[] a = new int[range];
      for (int i=0; i<range; i++) {
         a[i] = i;
      }
      return a;
   }

    public static TestSuite suite() {
    	return new TestSuite(TestIntegerSortPipe1.class);
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
