/*
 * Checks that NumberParser.parseInt rejects input without digits, and that
 * SingleDelimiterStringTokenizer splits on a chosen delimiter.
 */
package com.fenrerix.perf.strings;

import junit.framework.TestCase;

public class TestStringParsing extends TestCase {

    public void testNoDigits() {
        String[] inputs = {"", "-"};
        for (int i = 0; i < inputs.length; i++) {
            try {
                NumberParser.parseInt(inputs[i]);
                fail("Expected NumberFormatException for \"" + inputs[i] + "\".");
            } catch (NumberFormatException expected) {
            }
        }
    }

    public void testOtherDelimiter() {
        SingleDelimiterStringTokenizer st = new SingleDelimiterStringTokenizer(";a b;;c;", ';');
        // The leading, doubled and trailing semicolons yield no tokens, and the space stays inside
        // "a b" because only ';' delimits.
        assertEquals(2, st.countTokens());
        assertEquals("a b", st.nextToken());
        assertEquals("c", st.nextToken());
        assertFalse(st.hasMoreTokens());
    }
}
