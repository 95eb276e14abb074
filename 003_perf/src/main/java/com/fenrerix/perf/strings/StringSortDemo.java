/*
 * Compares the cost of sorting one word list by natural String order, by case-insensitive order
 * and by a German Collator, and of two-pass combinations that pre-sort before the Collator sort.
 * main first prints a small list in natural and in Collator order, then loads the file named by
 * args[0] into the shared words list 250 times over. Before every timed sort a new array is taken
 * from words, so each run starts from the file's order rather than from the previous run's output.
 * Each variant is timed twice and its milliseconds printed.
 */
package com.fenrerix.perf.strings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class StringSortDemo {

    private static List words;
    /**
     * Shared by the example and the Collator-based sorts; it orders strings by German locale rules
     * rather than by char values.
     */
    private static Collator collator = Collator.getInstance(Locale.GERMAN);

    public static void main(String[] args) throws IOException {
        showNaturalOrderExample();

        words = new ArrayList();
        // Each call appends every line of the file again, so words.size() is 250 times the file's
        // line count; args[0] must be present.
        for (int i=0; i<250; i++)
            fillWordList(args[0]);
        System.out.println("words: " + words.size());

        // toArray(new String[0]) returns a new String[] each time, so sorting it leaves words
        // unchanged.
        Object[] freshList = words.toArray(new String[0]);

        long start = System.currentTimeMillis();
        sort(freshList);
        long time = System.currentTimeMillis()-start;
        System.out.println("sort first run: " + time);

        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sort(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sort second run: " + time);


        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCaseInsensitive(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCaseInsensitive first run: " + time);

        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCaseInsensitive(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCaseInsensitive second run: " + time);


        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCollator(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCollator first run: " + time);

        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCollator(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCollator second run: " + time);


        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCombinedCaseInsensitive(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCombinedCaseInsensitive first run: " + time);

        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCombinedCaseInsensitive(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCombinedCaseInsensitive second run: " + time);


        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCombinedCaseSensitive(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCombinedCaseSensitive first run: " + time);

        freshList = words.toArray(new String[0]);
        start = System.currentTimeMillis();
        sortCombinedCaseSensitive(freshList);
        time = System.currentTimeMillis()-start;
        System.out.println("sortCombinedCaseSensitive second run: " + time);

    }

    private static void showNaturalOrderExample() {
        List list = new ArrayList();
        list.add("arbeit");
        list.add("\u00e4nderung");
        list.add("zug");
        list.add("andenken");
        list.add("Arbeit");
        list.add("\u00c4nderung");
        list.add("Zug");
        list.add("Andenken");
        // Natural String order compares char values, so all capitals sort before lower case, and
        // the umlaut forms, whose values lie above 'z', come after both.
        Collections.sort(list);
        System.out.println("Lexical Ordering:");
        for (Iterator i=list.iterator(); i.hasNext(); )
            System.out.println(i.next());
        System.out.println();
        System.out.println("With Collator:");

        // Re-sorts the same list with the German Collator, so the printed order can be set against
        // the lexical one above.
        Collections.sort(list, collator);
        for (Iterator i=list.iterator(); i.hasNext(); )
            System.out.println(i.next());
    }

    private static void sort(Object[] freshList) {
        Arrays.sort(freshList);
    }

    private static void sortCaseInsensitive(Object[] freshList) {
        // The cast lets the String comparator be passed for an Object[] in this raw-typed code.
        Arrays.sort(freshList, (java.util.Comparator) String.CASE_INSENSITIVE_ORDER);
    }

    private static void sortCollator(Object[] freshList) {
        Arrays.sort(freshList, collator);
    }

    /**
     * The time of both passes is counted; the Collator pass receives an array already in natural
     * order.
     */
    private static void sortCombinedCaseSensitive(Object[] freshList) {
        Arrays.sort(freshList);
        Arrays.sort(freshList, collator);
    }

    /**
     * Same as the case-sensitive variant, but the first pass orders the words ignoring case.
     */
    private static void sortCombinedCaseInsensitive(Object[] freshList) {
        Arrays.sort(freshList, (java.util.Comparator) String.CASE_INSENSITIVE_ORDER);
        Arrays.sort(freshList, collator);
    }

    /**
     * Reads the file line by line, with line terminators stripped, and appends each line to words.
     */
    private static void fillWordList(String fileName) throws IOException {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fileName));
            String s;
            while ((s = in.readLine()) != null) {
                words.add(s);
            }
        } finally {
            // Closes the reader whether or not reading failed; an IOException from close is
            // ignored, while one from opening or reading still propagates.
            try { if (in != null) in.close(); } catch (IOException ioe) {}
        }
    }

}
