package com.fenrerix.perf.httpd;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Serves all connections on one thread with a non-blocking selector: each is read up to the
 * end of its request header, then answered and closed.
 */
class ConnectionSelector extends Thread {

    private Selector selector;
    private File root;
    private LinkedList queue = new LinkedList();

    public ConnectionSelector( final File root ) throws IOException {
        super( "ConnectionSelector" );
        this.root = root;
        selector = Selector.open();
    }

    /**
     * Called by the Acceptors; the selector thread registers the connection on its next pass.
     */
    public void enqueue( final Connection connection ) {
        synchronized ( queue ) {
            queue.add( connection );
        }
        selector.wakeup();
    }

    public void run() {
        ByteBuffer buffer = ByteBuffer.allocate( 4096 );
        //noinspection InfiniteLoopStatement
        while (true) {
            try {
                selector.select();
                synchronized ( queue ) {
                    while ( !queue.isEmpty() ) {
                        Connection connection = (Connection) queue.removeFirst();
                        connection.channel.configureBlocking( false );
                        connection.channel.register( selector, SelectionKey.OP_READ, connection );
                    }
                }
                for ( Iterator i = selector.selectedKeys().iterator(); i.hasNext(); ) {
                    SelectionKey key = (SelectionKey) i.next();
                    i.remove();
                    Connection connection = (Connection) key.attachment();
                    try {
                        if ( key.isReadable() ) {
                            if ( connection.read( buffer ) ) {
                                connection.respond( root );
                                key.interestOps( SelectionKey.OP_WRITE );
                            }
                        }
                        else if ( connection.write() ) connection.channel.close();
                    }
                    catch ( Exception e ) {
                        // A broken or malformed request closes its own channel only.
                        connection.channel.close();
                    }
                }
            }
            catch ( IOException ioe ) {
                ioe.printStackTrace();
            }
        }
    }
}
