/*
 * Keeps a date and its per-locale formatted strings, but marks both fields transient and writes
 * only the date's milliseconds. The stream carries one long, and readObject rebuilds the date and
 * then the strings.
 */
package com.fenrerix.perf.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InternationalDate3 implements Serializable {

    // international date formats
    private transient Map map;
    // date's time
    private transient Date date;

    public InternationalDate3() {
        this(System.currentTimeMillis());
    }

    public InternationalDate3(long time) {
        date = new Date(time);
        buildInternationalStrings();
    }

    /**
     * Called from the constructor and after load; get returns null for any locale not formatted
     * here.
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

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Only this long is written and no default field data, which readObject mirrors by reading
        // just the long.
        out.writeLong(date.getTime());
    }

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
	    // Order matters: date must exist before the strings are built from it.
	    date = new Date(in.readLong());
		buildInternationalStrings();
	}

}
