package com.fenrerix.perf.strings;

import java.util.NoSuchElementException;

/**
 * Splits a string into the tokens between runs of whitespace. Unlike StringTokenizer it
 * knows no delimiter set and returns no delimiters, which keeps it small and quick.
 */
public class FastStringTokenizer {

    private String s;
    private int pos;

    public FastStringTokenizer(String s) {
        this.s = s;
    }

    /**
     * True for the characters that separate tokens.
     */
    protected boolean isDelimiter(char c) {
        return Character.isWhitespace(c);
    }

    public boolean hasMoreTokens() {
        skipDelimiters();
        return pos < s.length();
    }

    public String nextToken() {
        skipDelimiters();
        int start = pos;
        while (pos < s.length() && !isDelimiter(s.charAt(pos))) pos++;
        if (start == pos) throw new NoSuchElementException();
        return s.substring(start, pos);
    }

    /**
     * Counts the tokens not yet returned.
     */
    public int countTokens() {
        int count = 0;
        boolean inToken = false;
        for (int i = pos; i < s.length(); i++) {
            boolean delimiter = isDelimiter(s.charAt(i));
            if (!delimiter && !inToken) count++;
            inToken = !delimiter;
        }
        return count;
    }

    private void skipDelimiters() {
        while (pos < s.length() && isDelimiter(s.charAt(pos))) pos++;
    }
}
