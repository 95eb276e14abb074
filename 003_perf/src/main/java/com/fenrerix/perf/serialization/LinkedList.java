package com.fenrerix.perf.serialization;

/**
 * Simple list of strings whose implementations use different serialization strategies.
 */
public interface LinkedList {


    /**
     * In the implementations, indexes count from 0 in insertion order.
     */
    public void add(String value);

    public String get(int index);

    public String remove(int index);

}
