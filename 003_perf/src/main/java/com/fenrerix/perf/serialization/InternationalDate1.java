package com.fenrerix.perf.serialization;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stores a date and the date's java.text.SimpleDateFormat representation
 * for a number of the available java.util.Locales.
 */
public class InternationalDate1 implements Serializable {

    // international date formats
    private Map map;
    // date's time
    private Date date;

    /**
     * The map and its strings are plain fields, so serializing writes every formatted string along
     * with the date.
     */
    public InternationalDate1() {
        this(System.currentTimeMillis());
    }

    public InternationalDate1(long time) {
        date = new Date(time);
        buildInternationalStrings();
    }

    private void buildInternationalStrings() {
        map = new HashMap();
        Locale[] locales = Locale.getAvailableLocales();
        // Uses the first availableLocales entries of the platform list, so the platform must
        // supply at least that many.
        for (int i = 0; i < InternationalDateDemo.availableLocales; i++) {
            SimpleDateFormat format = new SimpleDateFormat("EEEE d MMM yyyy G HH:mm:ss,SSS zzzz", locales[i]);
            String formattedTime = format.format(date);
            map.put(locales[i], formattedTime);
        }
    }

    public Date getDate() {
        return date;
    }

    /**
     * Get formatted date string for a specific locale.
     *
     * @param locale the requested locale
     * @return formatted, internationalized date string
     */
    public String get(Locale locale) {
        // Returns null for a locale that is not in the map.
        return (String)map.get(locale);
    }

}
