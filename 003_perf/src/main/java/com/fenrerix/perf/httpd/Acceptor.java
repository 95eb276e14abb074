/*
 * A thread that starts itself from its constructor, then loops accepting connections from the
 * given ServerSocketChannel and hands each one, wrapped in a Connection, to
 * ConnectionSelector.enqueue.
 */
package com.fenrerix.perf.httpd;

import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

class Acceptor extends Thread {

    /**
     * Incremented on each construction, so the first thread is named "Acceptor 0".
     */
    private static int _no = 0;
    private ServerSocketChannel serverSocketChannel;
    private ConnectionSelector connectionSelector;

    public Acceptor( final ServerSocketChannel serverSocketChannel, final ConnectionSelector connectionSelector ) {
        super( "Acceptor "+(_no++) );
        this.serverSocketChannel = serverSocketChannel;
        this.connectionSelector = connectionSelector;
        start();
    }

    public void run() {
        // Ends once the server channel is closed, instead of failing on it again and again.
        while (serverSocketChannel.isOpen()) {
            SocketChannel socketChannel = null;
            try {
                socketChannel = serverSocketChannel.accept();
                connectionSelector.enqueue( new Connection( socketChannel ) );
            }
            catch ( Exception ioe ) {
                ioe.printStackTrace();
                // A failed accept leaves socketChannel null; only a channel that was accepted but
                // could not be enqueued gets closed, so it does not stay open.
                if ( socketChannel != null ) {
                    try {
                        socketChannel.close();
                    }
                    catch ( Exception ee ) {}
                }
            }
        }
    }
}
