/*
 * Times String.equals on five pairs of strings: one object compared with itself, two equal but
 * distinct objects, an equal pair where one side has been interned, unequal strings of equal
 * length, and strings of different lengths. main calls testrun with an inner loop count falling
 * from 10 to 1. testrun runs each compare method 2,500,000 times per timed run and prints the
 * elapsed milliseconds from System.currentTimeMillis, timing each case twice in a row. The four
 * static strings are inputs that every compare method reads and none reassigns.
 */
package com.fenrerix.perf.strings;

public class StringInternDemo {

    /**
     * A literal, so this instance is the pooled one that intern() on any equal string returns.
     */
    private static String original = "0123456789";
    /**
     * new String forces a distinct object with the same ten characters, so equals cannot succeed
     * on identity and must compare contents.
     */
    private static String equalCopy = new String("0123456789");
    /**
     * Same length as original (10) but a different first character, so equals passes the length
     * test and then finds the mismatch at index 0.
     */
    private static String unequalSameLength = "9012345678";
    /**
     * Length 1 against 10, so equals rejects the pair on length alone.
     */
    private static String shortString = "d";

    public static void main(String[] args) {
        // Counts 10, 9, ... 1; the loop stops when i reaches 0, so testrun runs ten times.
        for (int i=10; i!=0; i--)
        	testrun(2500000, i);
    }


    private static void testrun(int iterations, int innerIterations) {
	System.out.println("InnerIterations: " + innerIterations);

	// compareSameStrings: - equals(Object), being called on the same object
        long start = System.currentTimeMillis();
        // Each timed run makes iterations × innerIterations equals calls, e.g. 2,500,000 × 10 =
        // 25,000,000 in the first testrun.
        for (int i=0; i<iterations; i++) compareSameStrings(innerIterations);
        long time = System.currentTimeMillis()-start;
        System.out.println("compareSameStrings first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareSameStrings(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareSameStrings second run: " + time);


	// compareEqualStrings: - equals(Object), being called on two different
	// objects which are nevertheless equal, i.e. have the same length and
	// contents
        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareEqualStrings(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareEqualStrings first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareEqualStrings(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareEqualStrings second run: " + time);
	
	
	// compareEqualStringsWithIntern: - equals(Object), being called on two different
	// objects which are equal, i.e. have the same length and contents
	// one of them has been intern()'ed before the loop
        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareEqualStringsWithIntern(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareEqualStringsWithIntern first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareEqualStringsWithIntern(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareEqualStringsWithIntern second run: " + time);

	
	// compareUnequalStringsSameLength: - equals(Object), being called on two different
	// objects which are unequal, but have the same length and partly the same contents
        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareUnequalStringsSameLength(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareUnequalStringsSameLength first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareUnequalStringsSameLength(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareUnequalStringsSameLength second run: " + time);


	// compareUnequalStringsDifferentLength: - equals(Object), being called on two different
	// objects which are unequal and have different lengths
        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareUnequalStringsDifferentLength(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareUnequalStringsDifferentLength first run: " + time);

        start = System.currentTimeMillis();
        for (int i=0; i<iterations; i++) compareUnequalStringsDifferentLength(innerIterations);
        time = System.currentTimeMillis()-start;
        System.out.println("compareUnequalStringsDifferentLength second run: " + time);
    }

    /**
     * Both sides are the same reference, so equals returns true on its identity check without
     * reading characters.
     */
    private static boolean compareSameStrings(final int innerIterations) {
        boolean result = true;
        // result stays true only if every comparison was true; with innerIterations 0 the loop is
        // skipped and true is returned.
        for (int i=0; i<innerIterations; i++)
            result &= original.equals(original);
        return result;
    }

    private static boolean compareEqualStrings(final int innerIterations) {
        boolean result = true;
        for (int i=0; i<innerIterations; i++)
            result &= original.equals(equalCopy);
        return result;
    }

    private static boolean compareUnequalStringsSameLength(final int innerIterations) {
        boolean result = true;
        for (int i=0; i<innerIterations; i++)
            result &= original.equals(unequalSameLength);
        return result;
    }

    private static boolean compareUnequalStringsDifferentLength(final int innerIterations) {
        boolean result = true;
        for (int i=0; i<innerIterations; i++)
            result &= original.equals(shortString);
        return result;
    }

    private static boolean compareEqualStringsWithIntern(final int innerIterations) {
        boolean result = true;
        // The literal "0123456789" is already pooled, so intern() returns the same object as
        // original and the loop compares a reference with itself; the intern() call is made once
        // per method call and counts toward the timed run.
        final String interned = equalCopy.intern();
        for (int i=0; i<innerIterations; i++)
            result &= original.equals(interned);
        return result;
    }

}
