/*
 * Accepts one TLS connection on port 9999 through the default SSL server socket factory and prints
 * each line it receives to standard output.
 */
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

public class EchoServer {
	public static void main(String[] args) {
		SSLServerSocket serverSocket;
		SSLSocket incomingSocket;
		SSLServerSocketFactory socketFactory;
		InputStream is;
		InputStreamReader isr;
		BufferedReader br;
		String s = null;

		try {
			socketFactory = (SSLServerSocketFactory)SSLServerSocketFactory.getDefault();
			serverSocket = (SSLServerSocket)socketFactory.createServerSocket(9999);
			incomingSocket = (SSLSocket)serverSocket.accept();

			is = incomingSocket.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);

			// Only the first accepted client is served, and the loop ends when readLine returns
			// null at end of stream.
			while ((s = br.readLine()) != null) {
				System.out.println(s);
				System.out.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
