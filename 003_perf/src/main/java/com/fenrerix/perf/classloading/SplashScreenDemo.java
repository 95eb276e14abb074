package com.fenrerix.perf.classloading;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class SplashScreenDemo extends Frame {

    static Class splashScreenDemoClass;
    
    public SplashScreenDemo() {
        super("AppFrame");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        
        // The Class object is looked up once through loadClass and kept in splashScreenDemoClass.
        // The image path is absolute from the classpath root.
        Frame splashScreen = new SplashScreen("SplashScreen", (splashScreenDemoClass != null ? splashScreenDemoClass : (splashScreenDemoClass = loadClass("com.fenrerix.perf.classloading.SplashScreenDemo"))).getResource("/com/fenrerix/perf/classloading/splashdemo.jpg"));
        try {
            // This blocks for 5 seconds before the main frame is sized and shown.
            Thread.sleep(5000);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        
        setSize(400, 400);
        setVisible(true);
        // The splash is hidden and disposed only after the main frame is visible.
        splashScreen.setVisible(false);
        splashScreen.dispose();

    }
    
    public static void main(final String[] args) {
        new SplashScreenDemo();
    }
    
    static Class loadClass(final String className) {
        try {
          return Class.forName(className);
        } catch (final ClassNotFoundException e) {
          // This turns the checked exception into an Error, so the lookup above needs no try.
          throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
