package com.fenrerix.perf.datastructures;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the file given as first argument as a sequence of ints and checks
 * that they are sorted in ascending order.
 * The program tells you if you got an unsorted list :-)
 */
public class TelephoneNumberVerifier {

    public static void main( String[] args ) throws IOException {
        final DataInputStream in = new DataInputStream( new BufferedInputStream( new FileInputStream( args[0] ) ) ); 
        // previous starts at 0, so a negative first value is reported as unsorted.
        int previous = 0;
        // Each int takes 4 bytes, so a 10-byte file yields 2 reads and trailing bytes are ignored.
        final int size = (int)new File( args[0] ).length() / 4;
        for ( int i = 0; i < size; i++) {
            final int current = in.readInt();
            if ( current < previous ) {
                throw new IOException( "Not sorted correctly. "+ current + " < " + previous );
            }
            previous = current;
        }
        in.close();
    }

}
