/*
 * Starts EchoServer on a daemon thread with System.out captured, waits until that thread is
 * blocked in accept, then feeds two lines to EchoClient through a replaced System.in and checks
 * what the server printed. The SSL properties are set first because the default SSL context reads
 * them when it is first created. System.out and System.in are put back in finally, even if the
 * test fails.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

/**
 * Sends two lines through EchoClient to EchoServer over SSL on localhost:9999.
 * echo.p12 holds a self-signed key pair; it is the server's key store and the client's trust store.
 */
public class TestEcho extends TestCase {

    public void testEchoRoundTrip() throws Exception {
        String store = getClass().getResource("/echo.p12").getPath();
        System.setProperty("javax.net.ssl.keyStore", store);
        System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStore", store);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");

        PrintStream oldOut = System.out;
        InputStream oldIn = System.in;
        ByteArrayOutputStream serverOut = new ByteArrayOutputStream();
        try {
            // Redirected before the server starts, so anything the server prints lands in
            // serverOut.
            System.setOut(new PrintStream(serverOut, true));
            Thread server = new Thread() {
                public void run() {
                    EchoServer.main(new String[0]);
                }
            };
            // A daemon thread does not keep the JVM alive if the server never ends.
            server.setDaemon(true);
            server.start();
            // Without this wait, the client could connect before the server is listening.
            waitForAccept(server);

            System.setIn(new ByteArrayInputStream("one\ntwo\n".getBytes()));
            EchoClient.main(new String[0]);
            // The server ends once the client has closed its side.
            server.join(10000);
            assertFalse(server.isAlive());
        } finally {
            System.setOut(oldOut);
            System.setIn(oldIn);
        }
        // The expected text uses the platform line separator, not the "\n" fed to the client.
        String nl = System.getProperty("line.separator");
        assertEquals("one" + nl + "two" + nl, serverOut.toString());
    }

    /**
     * Polls the server thread's stack every 50 ms, up to 200 times (about 10 s). It returns as
     * soon as any frame is a method named accept, and fails the test otherwise.
     */
    private static void waitForAccept(Thread server) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            StackTraceElement[] frames = server.getStackTrace();
            for (int j = 0; j < frames.length; j++) {
                if (frames[j].getMethodName().equals("accept")) return;
            }
            Thread.sleep(50);
        }
        fail("EchoServer did not start listening");
    }
}
