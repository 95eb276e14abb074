/*
 * Remote interface with one call that takes an array of strings.
 */
package com.fenrerix.perf.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ServerDemo extends Remote {

    public void send(String[] items) throws RemoteException;

}
