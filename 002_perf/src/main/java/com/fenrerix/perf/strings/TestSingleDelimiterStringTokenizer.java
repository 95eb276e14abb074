/*
 * Unit tests for SingleDelimiterStringTokenizer using JUnit 3. Each test builds a tokenizer over a
 * space-separated string and checks that countTokens reports the tokens still unread. That count
 * must drop by one after each nextToken, until hasMoreTokens turns false.
 */
package com.fenrerix.perf.strings;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests for SingleDelimiterStringTokenizer
 */
public class TestSingleDelimiterStringTokenizer extends TestCase {

    public TestSingleDelimiterStringTokenizer(String name) {
        super(name);
    }

    public void testMultipleTokens() {
        // Three tokens, t, ttt and t, split on single spaces; the longer middle token checks that
        // tokens are not assumed to have a fixed length.
        SingleDelimiterStringTokenizer st = new SingleDelimiterStringTokenizer("t ttt t");
        assertTrue(st.countTokens()==3);
        assertTrue(st.hasMoreTokens());
        assertTrue(st.nextToken().equals("t"));
        assertTrue(st.countTokens()==2);
        assertTrue(st.hasMoreTokens());
        assertTrue(st.nextToken().equals("ttt"));
        assertTrue(st.countTokens()==1);
        assertTrue(st.hasMoreTokens());
        assertTrue(st.nextToken().equals("t"));
        assertTrue(st.countTokens()==0);
        assertTrue(!st.hasMoreTokens());
    }

    public void testLeadingDelim() {
        // A space at the start must not yield an empty first token, so the count is 1, not 2.
        SingleDelimiterStringTokenizer st = new SingleDelimiterStringTokenizer(" t");
        assertTrue(st.countTokens()==1);
        assertTrue(st.hasMoreTokens());
        assertTrue(st.nextToken().equals("t"));
        assertTrue(st.countTokens()==0);
        assertTrue(!st.hasMoreTokens());
    }

    public void testTrailingDelim() {
        // Likewise, a space at the end must not add an empty last token.
        SingleDelimiterStringTokenizer st = new SingleDelimiterStringTokenizer("t ");
        assertTrue(st.countTokens()==1);
        assertTrue(st.hasMoreTokens());
        assertTrue(st.nextToken().equals("t"));
        assertTrue(st.countTokens()==0);
        assertTrue(!st.hasMoreTokens());
    }

    public static TestSuite suite() {
        return new TestSuite(TestSingleDelimiterStringTokenizer.class);
    }

    public static void main(final String args[]) {
        TestRunner.run(suite());
    }


}
