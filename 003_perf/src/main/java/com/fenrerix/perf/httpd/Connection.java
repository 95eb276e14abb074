package com.fenrerix.perf.httpd;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;

/**
 * One client connection: the channel, the request read so far and the response still to write.
 */
class Connection {

    final SocketChannel channel;
    private StringBuffer request = new StringBuffer();
    private ByteBuffer response;

    public Connection( final SocketChannel channel ) {
        this.channel = channel;
    }

    /**
     * Appends what has arrived to the request and tells whether its header is complete.
     */
    boolean read( final ByteBuffer buffer ) throws IOException {
        buffer.clear();
        if ( channel.read( buffer ) < 0 ) throw new EOFException();
        request.append( new String( buffer.array(), 0, buffer.position(), "ISO-8859-1" ) );
        return request.indexOf( "\r\n\r\n" ) >= 0;
    }

    /**
     * The response to "GET /path" is the file at that path under root, or 404 if there is none.
     */
    void respond( final File root ) throws IOException {
        File file = new File( root, request.toString().split( " " )[1] );
        if ( !file.isFile() ) {
            response = ByteBuffer.wrap( "HTTP/1.0 404 Not Found\r\n\r\n".getBytes( "ISO-8859-1" ) );
            return;
        }
        FileChannel in = new FileInputStream( file ).getChannel();
        byte[] head = ( "HTTP/1.0 200 OK\r\nContent-Length: "+in.size()+"\r\n\r\n" ).getBytes( "ISO-8859-1" );
        response = ByteBuffer.allocate( head.length+(int) in.size() );
        response.put( head );
        while ( response.hasRemaining() && in.read( response ) >= 0 );
        in.close();
        response.flip();
    }

    /**
     * Writes as much as the channel takes and tells whether the whole response is written.
     */
    boolean write() throws IOException {
        channel.write( response );
        return !response.hasRemaining();
    }
}
