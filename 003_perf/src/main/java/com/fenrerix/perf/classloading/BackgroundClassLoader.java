package com.fenrerix.perf.classloading;

/**
 * Thread that loads the given classes, so that later users
 * find them already loaded.
 */
public class BackgroundClassLoader extends Thread {

    private String[] classNames;

    public BackgroundClassLoader(final String[] classNames) {
        this.classNames = classNames;
    }

    public void run() {
        for (int i = 0; i < classNames.length; i++) {
            try {
                Class.forName(classNames[i]);
            } catch (final ClassNotFoundException e) {
                // a class that can't be loaded doesn't stop the others
                e.printStackTrace();
            }
        }
    }
}
