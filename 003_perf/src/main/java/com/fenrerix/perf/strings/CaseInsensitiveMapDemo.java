/*
 * Reads a word file line by line into a list, loads the same words into five maps and then times
 * lookups of every original word in each map. The case-insensitive maps receive upper-cased keys
 * and the plain HashMap receives unchanged copies. Each map is timed for two separate runs of 500
 * full passes, printed as first and second run. getAllWords throws NullPointerException on any
 * miss, so a run also checks that a mixed-case word is found under its upper-cased key.
 * fillWordList must run before any fill method, because those iterate the shared word list.
 */
package com.fenrerix.perf.strings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CaseInsensitiveMapDemo {
    /**
     * SECONDARY strength ignores case differences, which are tertiary, but still tells accented
     * letters apart. The collator is shared by reference with caseInsensitiveCollatorTreeMap, so
     * any later strength change alters how that map orders and finds keys.
     */
    private static Collator collator  = Collator.getInstance(Locale.GERMANY);
    static {
        collator.setStrength(Collator.SECONDARY);
    }

    private static List words = new ArrayList();
    /**
     * Lookups here go through compareTo along the tree, not through hashCode, so the upper-cased
     * keys match words of any case.
     */
    private static Map caseInsensitiveTreeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static Map caseInsensitiveHashMap = new CaseInsensitiveMap();
    private static Map caseInsensitiveCollationsKeyHashMap = new CollationKeyMap(Locale.GERMANY, Collator.SECONDARY);
    /**
     * Collator implements Comparator, so the tree compares keys by German collation at the
     * strength set above.
     */
    private static Map caseInsensitiveCollatorTreeMap = new TreeMap(collator);

    /**
     * Baseline map: it gets the words unchanged, so every lookup is an exact, case-sensitive
     * match.
     */
    private static Map caseSensitiveHashMap = new HashMap();

    public static void main(String[] args) throws IOException {
        // usage() calls System.exit, so args[0] is never read when the argument count is wrong.
        if (args.length != 1) usage();
        fillWordList(args[0]);
        fillMapUpperCase(caseInsensitiveHashMap);
        fillMapUpperCase(caseInsensitiveTreeMap);
        fillMapUpperCase(caseInsensitiveCollationsKeyHashMap);
        fillMapUpperCase(caseInsensitiveCollatorTreeMap);
        fillMap(caseSensitiveHashMap);

        // Each timed block makes iterations times words.size() lookups; a 10,000-word file gives
        // 500 × 10,000 = 5,000,000 get calls per block.
        final int iterations = 500;

        System.out.println("Words: " + words.size());
        // "Hallo" and "hallo" both put the key "HALLO", so the second put meets an equal key
        // string instead of adding a new one.
        System.out.println("CaseInsensitive different Words: " + caseInsensitiveHashMap.size());

        long start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveHashMap);
        }
        long time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveHashMap) first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveHashMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveHashMap) second run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveTreeMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveTreeMap) first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveTreeMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveTreeMap) second run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveCollationsKeyHashMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveCollationsKeyHashMap) first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveCollationsKeyHashMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveCollationsKeyHashMap) second run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveCollatorTreeMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveCollatorTreeMap) first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseInsensitiveCollatorTreeMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseInsensitiveCollatorTreeMap) second run: " + time);

        // The case-sensitive map is timed last as the reference for the cost of case folding in
        // the maps above.
        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseSensitiveHashMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseSensitiveHashMap) first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) {
            getAllWords(caseSensitiveHashMap);
        }
        time = System.currentTimeMillis() - start;
        System.out.println("getAllWords(caseSensitiveHashMap) second run: " + time);

    }

    /**
     * Keys are stored upper-cased, char by char as String.CASE_INSENSITIVE_ORDER
     * compares them, so "Straße" becomes "STRAßE" and not "STRASSE".
     */
    private static void fillMapUpperCase(Map m) {
        for (Iterator i = words.iterator(); i.hasNext(); ) {
            // The new array makes the key a separate object from the lookup string, so a hit
            // cannot rely on reference equality.
            char[] key = ((String)i.next()).toCharArray();
            for (int j=0; j<key.length; j++) key[j] = Character.toUpperCase(key[j]);
            // The value only has to be non-null, because getAllWords treats a null result as a
            // missing word.
            m.put(new String(key), "blub");
        }
    }

    private static void fillMap(Map m) {
        for (Iterator i = words.iterator(); i.hasNext(); ) {
            // The copy keeps the key a separate object from the list entry, for the same reason as
            // the char array in fillMapUpperCase.
            m.put(new String((String)i.next()), "blub");
        }
    }

    /**
     * Every line becomes one entry, empty lines included. Entries are appended to the static list,
     * so a second call would double the words.
     */
    private static void fillWordList(String fileName) throws IOException {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fileName));
            String s;
            while ((s=in.readLine())!=null) {
                words.add(s);
            }
        } finally {
            // Failures on close are swallowed, so they cannot replace an exception thrown while
            // reading.
            try {if (in != null) in.close();} catch (IOException ioe) {}
        }
    }

    /**
     * Looks up the original, not upper-cased, words, so every hit in a case-insensitive map proves
     * case folding matched the stored key.
     */
    private static void getAllWords(Map map) {
        for (Iterator i = words.iterator(); i.hasNext(); ) {
            String s = (String)i.next();
            if (map.get(s) == null) {
                throw new NullPointerException("Didn't find element: " + s );
            }
        }
    }

    /**
     * Exits with status 0 after printing, even though it is called for a wrong argument count.
     */
    public static void usage() { System.out.println("java " + CaseInsensitiveMapDemo.class.getName() + " <filename>"); System.exit(0); }
}
