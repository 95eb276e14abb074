/*
 * Sends each line read from standard input to a TLS server on port 9999 of the local host, using
 * the JVM's default SSL socket factory, until standard input ends.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class EchoClient {
	public static void main(String[] args) {
		SSLSocket clientSocket;
		SSLSocketFactory socketFactory;
		InputStream is;
		InputStreamReader isr;
		BufferedReader br;
		OutputStream os;
		OutputStreamWriter osw;
		BufferedWriter bw;
		String s=null;

		try {
			socketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
			clientSocket = (SSLSocket)socketFactory.createSocket("localhost", 9999);
			
			is = System.in;
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			os = clientSocket.getOutputStream();
			osw = new OutputStreamWriter(os);
			bw = new BufferedWriter(osw);

			while ((s = br.readLine()) != null) {
				// readLine drops the line terminator, so a newline is added back for the server's
				// readLine to split on.
				bw.write(s+'\n');
				bw.flush();
			}
			// Closing tells the server that input has ended, so its readLine returns null.
			clientSocket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
