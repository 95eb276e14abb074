package com.fenrerix.perf.strings;

/**
 * Parses decimal ints and longs from strings or char arrays, also from a part of them, without
 * copying. Only an optional leading minus and the digits 0 to 9 are allowed; anything else and
 * values out of range give a NumberFormatException.
 */
public class NumberParser {

    private NumberParser() {
    }

    public static int parseInt(String s) {
        return parseInt(s, 0, s.length());
    }

    public static int parseInt(String s, int offset, int length) {
        return toInt(parse(s, null, offset, length), s, null, offset, length);
    }

    public static int parseInt(char[] chars, int offset, int length) {
        return toInt(parse(null, chars, offset, length), null, chars, offset, length);
    }

    public static long parseLong(String s) {
        return parse(s, null, 0, s.length());
    }

    public static long parseLong(String s, int offset, int length) {
        return parse(s, null, offset, length);
    }

    public static long parseLong(char[] chars, int offset, int length) {
        return parse(null, chars, offset, length);
    }

    private static int toInt(long value, String s, char[] chars, int offset, int length) {
        if (value != (int) value) throw error(s, chars, offset, length);
        return (int) value;
    }

    /**
     * Reads from s, or from chars if s is null. Sums up negatively, since Long.MIN_VALUE has
     * no positive counterpart.
     */
    private static long parse(String s, char[] chars, int offset, int length) {
        int i = offset, end = offset + length;
        boolean negative = length > 0 && (s != null ? s.charAt(i) : chars[i]) == '-';
        if (negative) i++;
        if (i == end) throw error(s, chars, offset, length);
        long limit = negative ? Long.MIN_VALUE : -Long.MAX_VALUE;
        long result = 0;
        for (; i < end; i++) {
            int digit = (s != null ? s.charAt(i) : chars[i]) - '0';
            // result * 10 - digit must not fall below limit
            if (digit < 0 || digit > 9 || result < (limit + digit) / 10) throw error(s, chars, offset, length);
            result = result * 10 - digit;
        }
        return negative ? result : -result;
    }

    private static NumberFormatException error(String s, char[] chars, int offset, int length) {
        return new NumberFormatException("For input string: \""
                + (s != null ? s.substring(offset, offset + length) : new String(chars, offset, length)) + "\"");
    }
}
