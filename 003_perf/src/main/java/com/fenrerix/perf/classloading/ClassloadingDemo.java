package com.fenrerix.perf.classloading;

public class ClassloadingDemo {

    public static void main(final String[] args) throws Exception {
        // declaring a variable of type One does not initialize One
        final One one = null;
        // Creating Two initializes Super first and then Two, printing "Super Two ".
        new Two();
        // the constant is inlined, so One is not initialized either
        System.out.println(One.string);
    }

}
