/*
 * Shares one instance per date through a static cache, and getInstance builds the per-locale
 * strings only on a miss. Serialization writes just the date's milliseconds, and readObject
 * restores the date without strings. readResolve then swaps the loaded object for the cached
 * instance for that date, which already has them.
 */
package com.fenrerix.perf.serialization;

import com.fenrerix.perf.datastructures.Cache;
import com.fenrerix.perf.datastructures.RandomCache;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InternationalDate5 implements Serializable {

    // international date formats
    private transient Map map;
    // date's time
    private transient Date date;

    /**
     * Keyed by Date, whose equality compares milliseconds, so dates with the same time share one
     * instance.
     */
    private static Cache cache = new RandomCache(512);

    /**
     * Private, so instances come only from getInstance or deserialization.
     */
    private InternationalDate5(Date date) {
        this.date = date;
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

    public static synchronized InternationalDate5 getInstance(Date date) {
        InternationalDate5 iDate = (InternationalDate5)cache.get(date);
        // A null from the cache counts as a miss, so a new instance is built and stored under this
        // date.
        if (iDate==null) {
            iDate = new InternationalDate5(date);
            cache.put(date, iDate);
        }
        return iDate;
    }

    public static synchronized InternationalDate5 getInstance() {
        // Uses the current time, so it hits only if that exact millisecond is already cached.
        return getInstance(new Date());
    }

    private Object readResolve() throws ObjectStreamException {
        return getInstance(date);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeLong(date.getTime());
    }

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	    // The map stays null here; readResolve, which runs after this, returns the cached instance
	    // instead.
	    date = new Date(in.readLong());
	}

}
