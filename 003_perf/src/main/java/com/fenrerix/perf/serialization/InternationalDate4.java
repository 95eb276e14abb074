/*
 * Holds the same data as the serializable variants but is Externalizable, so writeExternal sends
 * only the date's milliseconds. On load the stream first builds an instance through the public
 * no-argument constructor, then readExternal replaces its date and rebuilds the strings.
 */
package com.fenrerix.perf.serialization;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InternationalDate4 implements Externalizable {

    // international date formats
    private Map map;
    // date's time
    private Date date;

    /**
     * Needed for Externalizable loading; it formats the current time, work that readExternal then
     * discards and redoes.
     */
    public InternationalDate4() {
        this(System.currentTimeMillis());
    }

    public InternationalDate4(long time) {
        date = new Date(time);
        buildInternationalStrings();
    }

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

    public void writeExternal(ObjectOutput out) throws IOException {
        // Externalizable writes no field data by itself, so this long is the object's whole
        // payload.
        out.writeLong(date.getTime());
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        date = new Date(in.readLong());
        buildInternationalStrings();
	}

}
