package com.fenrerix.perf.httpd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import junit.framework.TestCase;

public class TestHttpdDemo extends TestCase {

    /**
     * The first request is half sent when the second comes, and its response is not read until the
     * second's is, so the server must serve both at once and write the file (larger than the
     * socket buffers) in parts.
     */
    public void testFileAndNotFound() throws Exception {
        File root = File.createTempFile( "httpd", "" );
        root.delete();
        root.mkdir();
        root.deleteOnExit();
        File file = new File( root, "a.txt" );
        file.deleteOnExit();
        byte[] data = new byte[8000000];
        for ( int i = 0; i < data.length; i++ ) data[i] = (byte) i;
        OutputStream out = new FileOutputStream( file );
        out.write( data );
        out.close();
        ServerSocket free = new ServerSocket( 0 );
        final String[] args = { ""+free.getLocalPort(), root.getPath() };
        free.close();
        // Threads started from a daemon thread are daemons too, so the server ends with the test.
        Thread starter = new Thread() {
            public void run() {
                try {
                    HttpdDemo.main( args );
                }
                catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        };
        starter.setDaemon( true );
        starter.start();
        starter.join();

        Socket first = send( args[0], "GET /a.txt HTTP/1.0\r\n" );
        Socket second = send( args[0], "GET /b.txt HTTP/1.0\r\n\r\n" );
        first.getOutputStream().write( "\r\n".getBytes() );
        assertEquals( "HTTP/1.0 404 Not Found\r\n\r\n", new String( readAll( second ), "ISO-8859-1" ) );
        byte[] response = readAll( first );
        String head = "HTTP/1.0 200 OK\r\nContent-Length: 8000000\r\n\r\n";
        assertEquals( head, new String( response, 0, head.length(), "ISO-8859-1" ) );
        byte[] body = new byte[response.length-head.length()];
        System.arraycopy( response, head.length(), body, 0, body.length );
        assertTrue( Arrays.equals( data, body ) );
    }

    private static Socket send( String port, String request ) throws Exception {
        Socket socket = new Socket( "127.0.0.1", Integer.parseInt( port ) );
        socket.setSoTimeout( 5000 );
        socket.getOutputStream().write( request.getBytes() );
        return socket;
    }

    private static byte[] readAll( Socket socket ) throws Exception {
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for ( int n; ( n = in.read( buffer ) ) >= 0; ) bytes.write( buffer, 0, n );
        socket.close();
        return bytes.toByteArray();
    }
}
