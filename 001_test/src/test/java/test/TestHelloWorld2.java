/*
 * Captures System.out while HelloWorld2.main runs and checks that it printed exactly one line,
 * "Ahoj svete"; the old stream is restored even if main throws.
 */
package test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class TestHelloWorld2 extends TestCase {

    public void testPrintsGreeting() {
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            HelloWorld2.main(new String[0]);
        } finally {
            System.setOut(oldOut);
        }
        assertEquals("Ahoj svete" + System.getProperty("line.separator"), out.toString());
    }
}
