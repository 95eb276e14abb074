/*
 * Initializing this subclass prints the Super marker before its own.
 */
package com.fenrerix.perf.classloading;

class Two extends Super {

    static {
        System.out.print("Two ");
    }    
}
