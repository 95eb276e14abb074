package com.fenrerix.perf.classloading;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Undecorated frame that shows an image in the middle of the screen.
 * It is visible as soon as it is constructed.
 */
public class SplashScreen extends Frame {

    private Image image;

    public SplashScreen(final String title, final URL image) {
        super(title);
        setUndecorated(true);
        this.image = Toolkit.getDefaultToolkit().getImage(image);
        // wait for the image, so that its size is known
        final MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(this.image, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        setSize(this.image.getWidth(this), this.image.getHeight(this));
        final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
        setVisible(true);
    }

    public void paint(final Graphics g) {
        g.drawImage(image, 0, 0, this);
    }
}
