/*
 * Shows a splash frame built from a classpath image, blocks for five seconds, then opens the main
 * frame and disposes the splash.
 */
package com.fenrerix.perf.classloading;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class SplashScreenDemo extends Frame {

    public SplashScreenDemo() {
        super("AppFrame");
        // Closing the main frame disposes it, releasing its native window.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        
        // The image path is absolute from the classpath root.
        Frame splashScreen = new SplashScreen("SplashScreen", SplashScreenDemo.class.getResource("/com/fenrerix/perf/classloading/splashdemo.jpg"));
        try {
            // Runs on the calling thread, so nothing else in main proceeds during the wait.
            Thread.sleep(5000);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        
        setSize(400, 400);
        setVisible(true);
        splashScreen.setVisible(false);
        splashScreen.dispose();

    }
    
    public static void main(final String[] args) {
        new SplashScreenDemo();
    }
    
}
