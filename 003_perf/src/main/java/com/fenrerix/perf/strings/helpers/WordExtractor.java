/*
 * Collects the distinct words of a text file, where a word is a run of two or more letters, and
 * writes them to two files beside it: one list as found and one upper-cased. extract must run
 * readWords before the two writers, because both iterate the set that readWords fills. The set's
 * hash order decides the line order in both outputs, and the set is never cleared, so a second
 * extract call adds to the earlier words.
 */
package com.fenrerix.perf.strings.helpers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Read a text file and create a file with all the words in
 * the file.
 */
public class WordExtractor {
  /**
   * Raw set of String words that is case-sensitive, so "Word" and "word" are kept apart and both
   * become "WORD" in the upper-case file.
   */
  private Set set = new HashSet();
  private File inputFile;
  private File outputFile;
  private File upperCaseOutputFile;

  public WordExtractor(String inName) throws IOException {
    inputFile = new File(inName);
    outputFile = new File(inName + ".list");
    upperCaseOutputFile = new File(inName + ".uc_list");
  }

  public void extract() throws IOException {
    readWords();
    writeWords();
    writeUppercaseWords();
    System.out.println("Extracted " + set.size() + " words.");
  }

  private void writeWords() throws IOException {
    PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(outputFile)));
    try {
      for (Iterator i = set.iterator(); i.hasNext(); ) {
        out.println(i.next());
      }
    }
    finally {
      out.close();
    }
  }

  private void writeUppercaseWords() throws IOException {
    PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(upperCaseOutputFile)));
    try {
      for (Iterator i = set.iterator(); i.hasNext(); ) {
        out.println(((String) i.next()).toUpperCase());
      }
    }
    finally {
      out.close();
    }
  }

  private void readWords() throws IOException {
    BufferedReader in = null;
    try {
      in = new BufferedReader(new FileReader(inputFile));
      char[] cbuf = new char[8192];
      int read;
      StringBuffer sb = new StringBuffer();
      // A word can span two 8192-char reads because sb carries the partial word over to the next
      // chunk.
      while ((read = in.read(cbuf)) != -1) {
        for (int i = 0; i < read; i++) {
          char c = cbuf[i];
          if (Character.isLetter(c)) sb.append(c);
          else {
            // don't add empty and ones with only one char
            if (sb.length() > 1) set.add(sb.toString());
            sb.setLength(0);
          }
        }
      }
      // Flushes a word that runs to end of file with no trailing non-letter; for input "ab cd"
      // this adds "cd".
      if (sb.length() > 1) set.add(sb.toString());
    }
    finally {
      if (in != null) {
        try {
          in.close();
        }
        catch (IOException ioe) {
          // nothing to do
        }
      }
    }
  }

  public static void main(String[] args) throws IOException {
    WordExtractor we = new WordExtractor(args[0]);
    we.extract();
  }

}
