/*
 * Prints one CSV line "threads,size,averageMs" for MatrixOperations.multithreadedMultiply on two
 * fresh random square matrices. It covers thread counts 1, 2, 4 up to 64 and sizes 32, 64 up to
 * 512, giving 7 times 16 lines.
 */
package com.fenrerix.perf.threads;

import com.fenrerix.perf.datastructures.MatrixOperations;

import java.util.Random;

public class MatrixMultiplyDemo {
  private static Random rnd = new Random();

  public static void main(String[] args) throws Exception {
    for (int threads = 1; threads < 65; threads *= 2) {
      multiplyWithMultipleDimensions(threads);
    }
  }

  private static void multiplyWithMultipleDimensions(int threads) throws InterruptedException {
    for (int i = 32; i < 513; i += 32) {
      multiply(threads, i);
    }
  }

  private static void multiply(int threads, int size) throws InterruptedException {
    int[][] a = makeRandomMatrix(size);
    int[][] b = makeRandomMatrix(size);
    System.out.print(threads + "," + size + ",");
    int iterations = 10;
    int sum = 0;
    // Each of the ten timings is followed by a collection and a 100 ms pause, so garbage from one
    // multiply is not left for the next timed run to collect.
    for (int r = 0; r < iterations; r++) {
      long start = System.currentTimeMillis();
      MatrixOperations.multithreadedMultiply(a, b, threads);
      sum += (int) (System.currentTimeMillis() - start);
      System.gc();
      Thread.sleep(100);
    }
    a = null;
    b = null;
    System.gc();
    Thread.sleep(100);
    // Integer division truncates the average: runs summing to 47 ms print 4.
    System.out.println(sum / iterations);
  }

  private static int[][] makeRandomMatrix(int dim) {
    int[][] a = new int[dim][dim];
    for (int i = 0; i < a.length; i++) {
      for (int j = 0; j < a.length; j++) {
        // Entries fall in -5 to 4, since nextInt(10) gives 0 to 9.
        a[i][j] = rnd.nextInt(10) - 5;
      }
    }
    return a;
  }
}
