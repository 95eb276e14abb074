package com.fenrerix.perf.ifsloopsandswitches;

/**
 * Simple interface declaring a single method, <code>action</code>
 * Instances of the Action class will be collected in a <code>Map</code>
 * and will be accessed by string keys.
 */
public interface Action {

    /**
     * Perform the intended action.
     */
    public void action();

}
