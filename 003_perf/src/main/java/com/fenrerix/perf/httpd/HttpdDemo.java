package com.fenrerix.perf.httpd;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;

/**
 * A minimal HTTP/1.0 file server on localhost: one ConnectionSelector and two Acceptors sharing
 * one channel.
 */
public class HttpdDemo {

    /**
     * main returns at once; the Acceptor threads keep the server running until the process is
     * stopped.
     *
     * @param args port and document root
     */
    public static void main( String[] args ) throws IOException {
        ServerSocketChannel channel = ServerSocketChannel.open();
        channel.socket().bind( new InetSocketAddress( "127.0.0.1", Integer.parseInt( args[0] ) ) );
        ConnectionSelector selector = new ConnectionSelector( new File( args[1] ) );
        selector.start();
        new Acceptor( channel, selector );
        new Acceptor( channel, selector );
    }
}
