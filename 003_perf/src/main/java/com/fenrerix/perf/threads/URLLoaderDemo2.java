/*
 * Builds a small AWT window that downloads the text at a typed URL on a background thread and
 * streams it into a text area, while a label shows progress. One inner loader object listens to
 * both the Load button and Enter in the URL field. Each request first cancels and joins any
 * running download, then starts a fresh thread that runs the loader's own run method. The loader's
 * thread and URL fields are set on the event thread and read on the download thread. Closing the
 * window disposes it and then cancels any download in progress.
 */
package com.fenrerix.perf.threads;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class URLLoaderDemo2 extends Frame {

    private TextField urlField;
    private TextArea textArea;
    private Label statusBar;

    public static void main(String[] args) {
        new URLLoaderDemo2();
    }

    public URLLoaderDemo2() {
        super("URLLoaderDemo");
        Panel panel = new Panel();
        Button loadButton = new Button("Load");
        urlField = new TextField("Enter URL here", 30);
        textArea = new TextArea(20, 65);
        statusBar = new Label();
        // A single loader serves both the field and the button, so only one download thread is
        // tracked at a time.
        final URLLoader urlLoader = new URLLoader();
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
                urlLoader.cancel();
            }
        });
        loadButton.addActionListener(urlLoader);
        urlField.addActionListener(urlLoader);
        panel.add(urlField, BorderLayout.NORTH);
        panel.add(loadButton, BorderLayout.NORTH);
        add(panel, BorderLayout.NORTH);
        add(textArea, BorderLayout.CENTER);
        add(statusBar, BorderLayout.SOUTH);
        setSize(300, 300);
        pack();
        setVisible(true);
    }

    private class URLLoader implements ActionListener, Runnable {
        private Thread t;
        private URL url;

        public void actionPerformed(ActionEvent e) {
            try {
                // Stopping the previous download first keeps two threads from appending to the
                // text area together; if the new URL is invalid, the old download has still been
                // stopped.
                cancel();
                url = new URL(urlField.getText());
                t = new Thread(this);
                t.start();
            } catch (MalformedURLException mfue) {
                statusBar.setText(mfue.toString());
            }
        }

        /**
         * Interrupts the running thread and waits for it to end. The download loop checks the
         * interrupt flag between reads, so the join returns once the current read completes. Does
         * nothing if no thread was started or it has already finished.
         */
        public void cancel() {
            if (t != null && t.isAlive()) {
                try {
                    t.interrupt();
                    t.join();
                    t = null;
                } catch (InterruptedException ie) {
                    statusBar.setText(ie.toString());
                }
            }
        }

        public void run() {
            textArea.setText("");
            repaint();
            Reader in = null;
            statusBar.setText("Loading " + url);
            char[] cbuf = new char[1024];
            try {
                URLConnection connection = url.openConnection();
                in = new InputStreamReader(connection.getInputStream());
                // getContentLength returns -1 when the length is unknown, and showProgress handles
                // that as a separate case.
                int contentLength = connection.getContentLength();
                long lastRepaint = 0;
                int count = 0;
                int sum = 0;
                // The loop ends at end of stream or once cancel has set the interrupt flag;
                // because the flag is tested only between reads, a blocked read delays
                // cancellation.
                while ((count = in.read(cbuf)) != -1 && !t.isInterrupted 
                ()) {
                    String s = new String(cbuf, 0, count);
                    textArea.append(s);
                    sum += count;
                    showProgress(contentLength, sum);
                    // Repaints at most about twice a second, rather than after every chunk of up
                    // to 1024 chars.
                    if (System.currentTimeMillis() - lastRepaint > 500) {
                        repaint();
                        lastRepaint = System.currentTimeMillis();
                    }
                }
                // The flag is still set after the loop, which tells an interrupted load apart from
                // one that reached end of stream.
                if (t.isInterrupted()) statusBar.setText("Interrupted.");
                else statusBar.setText("Done.");
            } catch (IOException ioe) {
                statusBar.setText(ioe.toString());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ioe) {}
                }
            }
            repaint();
        }

        /**
         * Shows the chars read so far in truncated units of 1024. For example, sum 3000 and
         * contentLength 10000 give 2K/9K - 30%, and an unknown length shows only 2K.
         */
        private void showProgress(int contentLength, int sum) {
            if (contentLength != -1) {
                statusBar.setText((sum / 1024) + "K/" + (contentLength / 
                1024) + "K - " + 
                                  (sum * 100 / contentLength) + "%");
            } else {
                statusBar.setText((sum / 1024) + "K");
            }
        }
    }
}
