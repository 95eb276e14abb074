/*
 * Times sending the same 1000 strings to a remote ServerDemo looked up in the local RMI registry.
 * Each round splits them into smaller buckets, so it makes more remote calls with less data per
 * call.
 */
package com.fenrerix.perf.rmi;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

/**
 * Demonstrates network optimizations.
 */
public class ClientDemo {

    private static ServerDemo serverDemo = null;

    private static String[] items = new String[1000];

    public static void main(String[] args) throws Exception {
        getServerDemo();

        for (int i = 0; i < items.length; i++) {
            items[i] = "String " + i;
        }

        // i takes 1, 10, 100 and 1000. With 1000 items the bucket size is 1000/i, so i is also the
        // number of calls per round; for example i=10 sends 10 arrays of 100.
        for (int i = 1; i < items.length*10; i*=10) {
            long time = 0;
            // A double, so the printed average keeps its fraction.
            double iterations = 40;
            for (int j = 0; j < iterations; j++) {
                long start = System.currentTimeMillis();
                callSend(items.length / i);
                time += System.currentTimeMillis() - start;
            }
            System.out.println(i + ": " + (time/iterations) + "ms");
        }

    }

    private static void callSend(int bucketSize) throws RemoteException {
         for(int call = 0; call<items.length / bucketSize; call++) {
            String[] bucket = new String[bucketSize];
            System.arraycopy(items, call*bucketSize, bucket, 0, bucketSize);
            serverDemo.send(bucket);
        }
    }

    private static void getServerDemo() throws NotBoundException, MalformedURLException, RemoteException {
        serverDemo = (ServerDemo)Naming.lookup("//localhost/ServerDemo");
    }

}
