/*
 * Prints a marker when initialized; initializing a subclass triggers this first.
 */
package com.fenrerix.perf.classloading;

class Super {
    
    static {
        System.out.print("Super ");
    }

}
