package com.fenrerix.perf.strings;

import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

/**
 * Formats and parses dates as "dd MMM yyyy HH:mm:ss,SSS" in the default time zone, with the
 * default locale's short month names, as SimpleDateFormat does with that pattern.
 */
public class DateTimeDateFormat extends AbsoluteTimeDateFormat {

    private String[] months = new DateFormatSymbols().getShortMonths();

    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        calendar.setTime(date);
        append(toAppendTo, calendar.get(Calendar.DAY_OF_MONTH), 2).append(' ');
        toAppendTo.append(months[calendar.get(Calendar.MONTH)]).append(' ');
        append(toAppendTo, calendar.get(Calendar.YEAR), 4).append(' ');
        return formatTime(toAppendTo);
    }

    public Date parse(String text, ParsePosition pos) {
        int i = pos.getIndex();
        int day = digits(text, i, 2);
        // The longest short month name that fits wins, as in SimpleDateFormat.
        int month = -1, end = i + 3;
        for (int m = 0; m < months.length; m++) {
            int length = months[m].length();
            if (length > 0 && i + 3 + length > end && text.regionMatches(true, i + 3, months[m], 0, length)) {
                month = m;
                end = i + 3 + length;
            }
        }
        int yearEnd = text.indexOf(' ', end + 1);
        int year = digits(text, end + 1, yearEnd - end - 1);
        if (day < 0 || month < 0 || year < 0 || text.charAt(i + 2) != ' ' || text.charAt(end) != ' ') {
            pos.setErrorIndex(i);
            return null;
        }
        calendar.clear();
        calendar.set(year, month, day);
        return parseTime(text, pos, yearEnd + 1);
    }
}
