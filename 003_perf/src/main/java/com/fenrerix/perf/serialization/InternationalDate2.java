/*
 * Holds a date and its formatting for each of the first InternationalDateDemo.availableLocales
 * available locales. The map is transient, so only the date is serialized, and readObject rebuilds
 * the formatted strings after load.
 */
package com.fenrerix.perf.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InternationalDate2 implements Serializable {

    // international date formats
    private transient Map map;
    // date's time
    private Date date;

    public InternationalDate2() {
        this(System.currentTimeMillis());
    }

    public InternationalDate2(long time) {
        date = new Date(time);
        buildInternationalStrings();
    }

    /**
     * Formats date with one pattern per locale and keys each result by its locale, so date must
     * already be set.
     */
    private void buildInternationalStrings() {
        map = new HashMap();
        Locale[] locales = Locale.getAvailableLocales();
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
        return (String)map.get(locale);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores date first, since buildInternationalStrings formats it; without the rebuild the
        // transient map would be null after load.
        in.defaultReadObject();
        buildInternationalStrings();
    }

}
