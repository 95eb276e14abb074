package com.fenrerix.perf.datastructures;

/**
 * A store of limited size: what was put may be gone when you get it.
 */
public interface Cache {

    /**
     * Returns the value cached for the key, or null if it is not (or no longer) cached.
     */
    Object get(Object key);

    /**
     * Caches the value for the key and returns the value cached before, if any.
     */
    Object put(Object key, Object value);
}
