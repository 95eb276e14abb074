package com.fenrerix.perf.classloading;

class One {
    
    /**
     * This is a compile-time constant, so reads of it are inlined and don't initialize One.
     */
    public final static String string = "A String of One";
    
    static {
        System.out.print("One ");
    }

}
