/*
 * Builds four German collators, one per strength, all with full decomposition, and prints whether
 * each one counts a pair of words as equal. The pairs vary case, an umlaut against its spelled-out
 * "e" form, the umlaut mark alone, ß against "ss", and one identical pair. PRIMARY ignores both
 * accents and case, SECONDARY ignores only case, TERTIARY also tells case apart, and IDENTICAL
 * compares most strictly.
 */
package com.fenrerix.perf.strings;

import java.text.Collator;
import java.util.Locale;

public class CollatorDemo {
    public static void main(String args[]) {
        // Strength is state of each Collator object, so each strength needs its own instance.
        Collator primaryCollator = Collator.getInstance(Locale.GERMAN);
        primaryCollator.setStrength(Collator.PRIMARY);
        Collator secondaryCollator = Collator.getInstance(Locale.GERMAN);
        secondaryCollator.setStrength(Collator.SECONDARY);
        Collator tertiaryCollator = Collator.getInstance(Locale.GERMAN);
        tertiaryCollator.setStrength(Collator.TERTIARY);
        Collator identicalCollator = Collator.getInstance(Locale.GERMAN);
        identicalCollator.setStrength(Collator.IDENTICAL);

        // Full decomposition breaks characters into their base letters and marks before comparing,
        // so a precomposed "ü" and "u" plus a combining diaeresis are compared the same way.
        primaryCollator.setDecomposition(Collator.FULL_DECOMPOSITION);
        secondaryCollator.setDecomposition(Collator.FULL_DECOMPOSITION);
        tertiaryCollator.setDecomposition(Collator.FULL_DECOMPOSITION);
        identicalCollator.setDecomposition(Collator.FULL_DECOMPOSITION);

        System.out.println("Hallo == hallo");
        // The pair differs only in case, a tertiary difference, so PRIMARY and SECONDARY report
        // true while TERTIARY and IDENTICAL report false.
        System.out.println("Primary Collator: " + primaryCollator.equals("Hallo", "hallo"));
        System.out.println("Secondary Collator: " + secondaryCollator.equals("Hallo", "hallo"));
        System.out.println("Tertiary Collator: " + tertiaryCollator.equals("Hallo", "hallo"));
        System.out.println("Identical Collator: " + identicalCollator.equals("Hallo", "hallo"));
        System.out.println();
        // Combines two rewritings at once: "ä" against "ae" and "ß" against "ss".
        System.out.println("Gemäß == Gemaess");
        System.out.println("Primary Collator: " + primaryCollator.equals("Gemäß", "Gemaess"));
        System.out.println("Secondary Collator: " + secondaryCollator.equals("Gemäß", "Gemaess"));
        System.out.println("Tertiary Collator: " + tertiaryCollator.equals("Gemäß", "Gemaess"));
        System.out.println("Identical Collator: " + identicalCollator.equals("Gemäß", "Gemaess"));
        System.out.println();
        System.out.println("Tübingen == Tuebingen");
        System.out.println("Primary Collator: " + primaryCollator.equals("Tübingen", "Tuebingen"));
        System.out.println("Secondary Collator: " + secondaryCollator.equals("Tübingen", "Tuebingen"));
        System.out.println("Tertiary Collator: " + tertiaryCollator.equals("Tübingen", "Tuebingen"));
        System.out.println("Identical Collator: " + identicalCollator.equals("Tübingen", "Tuebingen"));
        System.out.println();
        // The strings differ only by the mark on "u", with no extra "e", so only the accent level
        // decides.
        System.out.println("Tübingen == Tubingen");
        System.out.println("Primary Collator: " + primaryCollator.equals("Tübingen", "Tubingen"));
        System.out.println("Secondary Collator: " + secondaryCollator.equals("Tübingen", "Tubingen"));
        System.out.println("Tertiary Collator: " + tertiaryCollator.equals("Tübingen", "Tubingen"));
        System.out.println("Identical Collator: " + identicalCollator.equals("Tübingen", "Tubingen"));
        System.out.println();
        // Adds a case difference to the accent difference, so a strength that ignores only case
        // still sees the mark.
        System.out.println("Tübingen == tubingen");
        System.out.println("Primary Collator: " + primaryCollator.equals("Tübingen", "tubingen"));
        System.out.println("Secondary Collator: " + secondaryCollator.equals("Tübingen", "tubingen"));
        System.out.println("Tertiary Collator: " + tertiaryCollator.equals("Tübingen", "tubingen"));
        System.out.println("Identical Collator: " + identicalCollator.equals("Tübingen", "tubingen"));
        System.out.println();
        // Control pair: equal strings are equal at every strength, so all four lines print true.
        System.out.println("Gleich == Gleich");
        System.out.println("Primary Collator: " + primaryCollator.equals("Gleich", "Gleich"));
        System.out.println("Secondary Collator: " + secondaryCollator.equals("Gleich", "Gleich"));
        System.out.println("Tertiary Collator: " + tertiaryCollator.equals("Gleich", "Gleich"));
        System.out.println("Identical Collator: " + identicalCollator.equals("Gleich", "Gleich"));
        System.out.println();
        // Mixes "ß" against "ss" with a case difference in the first letter.
        System.out.println("Groß == gross");
        System.out.println("Primary Collator: " + primaryCollator.equals("Groß", "gross"));
        System.out.println("Secondary Collator: " + secondaryCollator.equals("Groß", "gross"));
        System.out.println("Tertiary Collator: " + tertiaryCollator.equals("Groß", "gross"));
        System.out.println("Identical Collator: " + identicalCollator.equals("Groß", "gross"));
}

}
