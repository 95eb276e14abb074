package com.fenrerix.perf.strings;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

/**
 * Formats and parses times as "HH:mm:ss,SSS" in the default time zone, without the
 * pattern machinery of SimpleDateFormat. Parsed times fall on 1 January 1970.
 * Not synchronized, like every DateFormat.
 */
public class AbsoluteTimeDateFormat extends DateFormat {

    public AbsoluteTimeDateFormat() {
        calendar = Calendar.getInstance();
    }

    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        calendar.setTime(date);
        return formatTime(toAppendTo);
    }

    public Date parse(String text, ParsePosition pos) {
        calendar.clear();
        return parseTime(text, pos, pos.getIndex());
    }

    /**
     * Appends the time of the calendar, which the caller has set.
     */
    protected StringBuffer formatTime(StringBuffer sb) {
        append(sb, calendar.get(Calendar.HOUR_OF_DAY), 2).append(':');
        append(sb, calendar.get(Calendar.MINUTE), 2).append(':');
        append(sb, calendar.get(Calendar.SECOND), 2).append(',');
        return append(sb, calendar.get(Calendar.MILLISECOND), 3);
    }

    /**
     * Reads the time at index i into the calendar, which the caller has cleared or set to the
     * day. Returns null and sets the error index if the text does not fit.
     */
    protected Date parseTime(String text, ParsePosition pos, int i) {
        int h = digits(text, i, 2), m = digits(text, i + 3, 2);
        int s = digits(text, i + 6, 2), ms = digits(text, i + 9, 3);
        if (h < 0 || m < 0 || s < 0 || ms < 0 || text.charAt(i + 2) != ':'
                || text.charAt(i + 5) != ':' || text.charAt(i + 8) != ',') {
            pos.setErrorIndex(i);
            return null;
        }
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        calendar.set(Calendar.SECOND, s);
        calendar.set(Calendar.MILLISECOND, ms);
        pos.setIndex(i + 12);
        return calendar.getTime();
    }

    /**
     * Appends value with leading zeros to at least width digits.
     */
    static StringBuffer append(StringBuffer sb, int value, int width) {
        for (int limit = 10; --width > 0; limit *= 10) {
            if (value < limit) sb.append('0');
        }
        return sb.append(value);
    }

    /**
     * Returns the number in the count digits at index i, or -1 if there are not count digits.
     */
    static int digits(String text, int i, int count) {
        if (count <= 0 || i + count > text.length()) return -1;
        int value = 0;
        for (int end = i + count; i < end; i++) {
            int digit = text.charAt(i) - '0';
            if (digit < 0 || digit > 9) return -1;
            value = value * 10 + digit;
        }
        return value;
    }
}
