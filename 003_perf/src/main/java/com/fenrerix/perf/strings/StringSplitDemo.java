/*
 * Times seven ways of splitting one long space-separated string into tokens: StringTokenizer,
 * SingleDelimiterStringTokenizer, StreamTokenizer, String.split, a precompiled java.util.regex
 * Pattern, Jakarta ORO's Perl5Util and Jakarta Regexp's RE. main loads the file named by args[0]
 * into a single string, then runs each method 2000 times per timed run, twice per method, printing
 * elapsed milliseconds. The regex objects are static fields; re is only created in main, so
 * reSplit depends on main having run first. main discards the arrays the split methods return.
 */
package com.fenrerix.perf.strings;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.oro.text.perl.Perl5Util;
import org.apache.regexp.RE;

public class StringSplitDemo {

    /**
     * Compiled once and reused by regexSplit, unlike stringSplit, which passes the pattern text on
     * every call.
     */
    private static java.util.regex.Pattern pattern = Pattern.compile(" ");
    private static Perl5Util perl = new Perl5Util();
    private static RE re;

    public static void main(String[] args) throws Exception {
        re = new RE(" ");
        System.out.println("Loading String...");
        String s = loadString(new File(args[0]));
        int iterations = 2000;

        long start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) stringTokenizer(s);
        long time = System.currentTimeMillis()-start;
        System.out.println("stringTokenizer first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) stringTokenizer(s);
        time = System.currentTimeMillis()-start;
        System.out.println("stringTokenizer second run: " + time);



        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) singleDelimiterStringTokenizer(s);
        time = System.currentTimeMillis()-start;
        System.out.println("singleDelimiterStringTokenizer first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) singleDelimiterStringTokenizer(s);
        time = System.currentTimeMillis()-start;
        System.out.println("singleDelimiterStringTokenizer second run: " + time);



        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) streamTokenizer(s);
        time = System.currentTimeMillis()-start;
        System.out.println("streamTokenizer first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) streamTokenizer(s);
        time = System.currentTimeMillis()-start;
        System.out.println("streamTokenizer second run: " + time);


        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) stringSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("stringSplit first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) stringSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("stringSplit second run: " + time);


        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) regexSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("regexSplit first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) regexSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("regexSplit second run: " + time);


        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) oroSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("oroSplit first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) oroSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("oroSplit second run: " + time);


        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) reSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("reSplit first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) reSplit(s);
        time = System.currentTimeMillis()-start;
        System.out.println("reSplit second run: " + time);
    }

    private static String[] stringTokenizer(String s) {
        List list = new ArrayList();
        // Consecutive spaces yield no empty tokens here, unlike the split-based methods.
        StringTokenizer st = new StringTokenizer(s, " ");
        while (st.hasMoreTokens())
            list.add(st.nextToken());
        return (String[]) list.toArray(new String[0]);
    }

    private static String[] singleDelimiterStringTokenizer(String s) {
        List list = new ArrayList();
        // The delimiter is passed as a single char rather than as a String of delimiter
        // characters.
        SingleDelimiterStringTokenizer st = new SingleDelimiterStringTokenizer(s, ' ');
        while (st.hasMoreTokens())
            list.add(st.nextToken());
        return (String[]) list.toArray(new String[0]);

    }

    private static String[] streamTokenizer(String s) throws IOException {
        List list = new ArrayList();
        // getBytes() encodes with the platform default charset, and the tokenizer reads those
        // bytes back.
        StreamTokenizer st = new StreamTokenizer(new ByteArrayInputStream(s.getBytes()));

        st.eolIsSignificant(false);
        st.slashSlashComments(false);
        st.slashStarComments(false);
        // Marks space as a separator; the tokenizer's other default character classes, such as
        // number parsing and quote characters, still apply, so its tokens can differ from those of
        // the other methods.
        st.whitespaceChars(' ', ' ');

        while(st.nextToken() != StreamTokenizer.TT_EOF)
            list.add(st.sval);
        return (String[]) list.toArray(new String[0]);
    }

    private static String[] stringSplit(String s) throws IOException {
        // Equivalent to Pattern.compile(" ").split(s): empty strings appear between adjacent
        // spaces, but trailing empty strings, such as the one after the final space from
        // loadString, are dropped.
        return s.split(" ");
    }

    private static String[] regexSplit(String s) throws IOException {
        return pattern.split(s);
    }

    private static String[] oroSplit(String s) throws Exception {
        List list = new ArrayList();
        // "/ /" is a Perl-style pattern with slash delimiters that matches one space; the pieces
        // are added to list.
        perl.split(list, "/ /", s);
        return (String[]) list.toArray(new String[0]);
    }

    private static String[] reSplit(String s) throws Exception {
        return re.split(s);
    }

    /**
     * Joins the file's lines with a single space after each, e.g. lines "a" and "b" give "a b ",
     * so line breaks become delimiters for the splitters.
     */
    private static String loadString(File file) throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(file));
        // Presizes the buffer from the file's byte length; it still grows if more characters are
        // appended.
        StringBuffer sb = new StringBuffer((int) file.length());
        String s;
        while ((s = in.readLine())!=null) {
            sb.append(s);
            sb.append(' ');
        }
        in.close();
        return sb.toString();
    }
}
