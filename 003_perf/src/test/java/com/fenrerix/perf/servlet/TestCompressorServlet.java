/*
 * Starts an embedded Jetty server with CompressorServletDemo mapped at /c and makes two requests.
 * One request accepts gzip and must get a gzip-encoded body. The other does not and must get plain
 * text. Both bodies must decode to TEXT.
 */
package com.fenrerix.perf.servlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import junit.framework.TestCase;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Runs CompressorServletDemo in Jetty and fetches it with and without gzip.
 */
public class TestCompressorServlet extends TestCase {

    private static final String TEXT = "This text should have been compressed with gzip, if the client accepts that.";

    public void testGzipAndPlain() throws Exception {
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(CompressorServletDemo.class, "/c");
        server.setHandler(context);
        server.start();
        try {
            // No port was set on the connector, so it binds a free one. getLocalPort gives the
            // port actually bound, which is known only after start.
            URL url = new URL("http://localhost:" + connector.getLocalPort() + "/c");
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("Accept-Encoding", "gzip");
            assertEquals("gzip", con.getHeaderField("Content-Encoding"));
            assertEquals(TEXT, read(new GZIPInputStream(con.getInputStream())));
            // A fresh connection without an Accept-Encoding header, so the servlet must answer
            // without any Content-Encoding.
            con = (HttpURLConnection) url.openConnection();
            assertNull(con.getHeaderField("Content-Encoding"));
            assertEquals(TEXT, read(con.getInputStream()));
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop();
        }
    }

    /**
     * Reads the stream byte by byte until read returns -1, closes it and decodes the bytes with
     * the platform's default charset.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            bytes.write(b);
        }
        in.close();
        return bytes.toString();
    }
}
