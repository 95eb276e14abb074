package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Writes dates as milliseconds: the first date formatted or parsed by an instance as absolute
 * milliseconds, which become the instance's base, every later one as the difference to that
 * base. A log of many close dates thus gets short numbers. Not synchronized.
 */
public class DifferenceDateFormat extends DateFormat {

    private long base;
    private boolean first = true;

    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        long time = date.getTime();
        toAppendTo.append(time - base);
        setBase(time);
        return toAppendTo;
    }

    /**
     * Reads an optional minus sign and the digits, and stops at the first other character.
     */
    public Date parse(String text, ParsePosition pos) {
        int start = pos.getIndex(), i = start;
        boolean negative = i < text.length() && text.charAt(i) == '-';
        if (negative) i++;
        long value = 0;
        for (; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            if (digit < 0 || digit > 9) break;
            value = value * 10 + digit;
        }
        if (i == start || (negative && i == start + 1)) {
            pos.setErrorIndex(i);
            return null;
        }
        pos.setIndex(i);
        if (negative) value = -value;
        Date date = new Date(base + value);
        setBase(value);
        return date;
    }

    private void setBase(long time) {
        if (first) {
            base = time;
            first = false;
        }
    }
}
