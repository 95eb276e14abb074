/*
 * Shows an AWT window with a URL field, a Load button, a text area and a status line. Pressing the
 * button or Enter in the field reads the whole resource into the text area. The read runs inside
 * actionPerformed on the AWT event thread, so the window handles no other events until the load
 * ends or fails.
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
import java.net.URL;

public class URLLoaderDemo1 extends Frame {

  private TextField urlField;
  private TextArea textArea;
  private Label statusBar;

  public static void main(String[] args) {
    new URLLoaderDemo1();
  }

  public URLLoaderDemo1() {
    super("URLLoaderDemo");

    Panel panel = new Panel();
    final Button loadButton = new Button("Load");
    urlField = new TextField("Enter URL here", 30);
    textArea = new TextArea(20, 65);
    statusBar = new Label();
    URLLoader urlLoader = new URLLoader();
 
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    loadButton.addActionListener(urlLoader);
    urlField.addActionListener(urlLoader);
    // Panel uses FlowLayout by default, so the field and button sit side by side in order; the
    // frame's own BorderLayout places the panel at the top.
    panel.add(urlField, BorderLayout.NORTH);
    panel.add(loadButton, BorderLayout.NORTH);
    add(panel, BorderLayout.NORTH);
    add(textArea, BorderLayout.CENTER);
    add(statusBar, BorderLayout.SOUTH);
    setSize(300,300);
    pack();
    setVisible(true);
  }

  private class URLLoader implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      textArea.setText("");
      statusBar.setText("Loading " + urlField.getText());
      Reader in = null;
      try {
        in = new InputStreamReader(new URL(urlField.getText()).openStream());
        char[] cbuf = new char[8192];
        int count = 0;
        while ((count = in.read(cbuf)) != -1) {
          textArea.append(new String(cbuf, 0, count));
          repaint();
        }
        statusBar.setText("Done.");
      }
      catch (IOException ioe) {
        statusBar.setText(ioe.toString());
      }
      finally {
        if (in != null) {
         try {
           in.close();
         }
         catch (IOException ioe) {
         }
        }
      }
      repaint();
    }
  }
}
