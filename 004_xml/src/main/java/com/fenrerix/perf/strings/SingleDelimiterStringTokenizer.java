package com.fenrerix.perf.strings;

/**
 * Splits a string into the tokens between runs of one delimiter character, a space unless
 * another is given.
 */
public class SingleDelimiterStringTokenizer extends FastStringTokenizer {

    private char delimiter;

    public SingleDelimiterStringTokenizer(String s) {
        this(s, ' ');
    }

    public SingleDelimiterStringTokenizer(String s, char delimiter) {
        super(s);
        this.delimiter = delimiter;
    }

    protected boolean isDelimiter(char c) {
        return c == delimiter;
    }
}
