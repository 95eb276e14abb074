/*
 * Checks that IntegerSortPipe returns ints in ascending order. The test writes a shuffled copy of
 * 0..4 into the pipe as raw bytes, drains it into a second buffer of the same size and compares
 * each int with the sorted original. Writing must come before reading, since the read buffer is
 * only filled from what was written.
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
 * Test <code>IntegerSortPipe</code>.
 * </p>
 */
public class TestIntegerSortPipe extends TestCase {

   public TestIntegerSortPipe(String s) {
      super(s);
   }

   public void test() throws IOException {
      // The sorted reference is 0,1,2,3,4; the clone keeps it untouched while the copy is
      // shuffled.
      final int[] array = getIntArray(5);
      final int[] shuffledArray = (int[])array.clone();
      Arrays.shuffle(shuffledArray);
      final IntegerSortPipe pipe = new IntegerSortPipe(array.length, 0);
      // fill pipe
      final ByteBuffer in = ByteBuffer.wrap(new byte[array.length*4]);
      int i=0;
      while (in.hasRemaining()) {
         in.putInt(shuffledArray[i++]);
      }
      // Rewinding resets the position to 0, so write sees all 20 bytes; without it the buffer
      // would have nothing remaining.
      in.rewind();
      pipe.write(in);

      // drain pipe
      final ByteBuffer out = ByteBuffer.wrap(new byte[array.length*4]);
      pipe.read(out);
      // The position is reset so the five ints are read back from the start, in the order the pipe
      // put them.
      out.rewind();
      i=0;
      while(out.hasRemaining())   {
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
    	return new TestSuite(TestIntegerSortPipe.class);
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
