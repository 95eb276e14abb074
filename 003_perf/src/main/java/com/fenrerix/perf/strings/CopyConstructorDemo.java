/*
 * Shows that new String yields an object distinct from the literal, while intern() returns the
 * pooled instance the literal already refers to.
 */
package com.fenrerix.perf.strings;

public class CopyConstructorDemo {
    public static void main(String[] args) {
        String stringLiteral = "string";
        if (new String(stringLiteral) == stringLiteral) {
            System.out.println("This line will never be printed...");
        }
        if (new String(stringLiteral).intern() == stringLiteral) {
            System.out.println("But this line will!");
        }
    }
}
