/*
 * Creates a remote object whose send ignores its argument and binds it as ServerDemo in the local
 * registry, replacing any earlier binding; any failure is printed.
 */
package com.fenrerix.perf.rmi;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ServerDemoImpl extends UnicastRemoteObject implements ServerDemo {

    /**
     * The UnicastRemoteObject superclass constructor exports the object, hence RemoteException.
     */
    public ServerDemoImpl() throws RemoteException {
    }

    public void send(String[] items) throws RemoteException {
    }

    public static void main(String args[]) {
        if (System.getSecurityManager() == null) {
        }
        try {
            ServerDemoImpl obj = new ServerDemoImpl();
            Naming.rebind("//localhost/ServerDemo", obj);
            System.out.println("ServerDemo bound in registry");
        } catch (Exception e) {
                System.out.println("ServerDemo err: " + e.getMessage());
                e.printStackTrace();
        }
    }

}
