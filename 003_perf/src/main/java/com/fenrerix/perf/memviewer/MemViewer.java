/*
 * Starts a heap sampler beside another program: the first argument chooses and configures a
 * visualizer, a daemon thread feeds it a new MemState every 500 ms, and the main thread then calls
 * the named class's main with the remaining arguments. Being a daemon, the sampler does not by
 * itself keep the JVM alive.
 */
package com.fenrerix.perf.memviewer;

import java.lang.reflect.Method;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * MemViewer.
 */
public class MemViewer extends Thread {

    private Visualizer visualizer;
    private long interval = 500;

    /**
     * Constructor for MemViewer.
     */
    public MemViewer(final String arg) throws Exception {
        // The spec splits on colons: "text:file=mem.log" gives type text and one option,
        // file=mem.log.
        final StringTokenizer st = new StringTokenizer(arg, ":");
        final String[] args = new String[st.countTokens()-1];
        final String type = st.nextToken();
        for (int i = 0; st.hasMoreTokens(); i++) {
            args[i] = st.nextToken();
        }

        final Class visualizerClass = getVisualizerClass(type);
        // The class needs an accessible no-argument constructor.
        visualizer = (Visualizer) visualizerClass.newInstance();
        visualizer.init(getProperties(args));
    }

    public synchronized void run() {
        while (true) {
            visualizer.showMemory(new MemState());
            try {
                // wait needs the monitor, hence the synchronized run; an interrupt is printed and
                // sampling goes on.
                wait(interval);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }

    public static void main(final String[] args) throws Exception {
        if (args.length < 2) usage();
        final MemViewer memViewer = new MemViewer(args[0]);
        // Daemon status has to be set before start.
        memViewer.setDaemon(true);
        memViewer.start();
        final Method mainMethod = Class.forName(args[1]).getMethod("main", String[].class);
        // Copies from index 2, so the target's main receives only the arguments after its class
        // name.
        final String[] newArgs = new String[args.length - 2];
        System.arraycopy(args, 2, newArgs, 0, newArgs.length);
        // Wrapping the array in Object[] passes it as main's single argument rather than spreading
        // it as varargs.
        mainMethod.invoke(null, new Object[]{newArgs});
    }

    public static void usage() {
        System.out.println("MemViewer");
        System.out.println("java com.fenrerix.perf.memviewer.MemViewer text[:file=<filename>]|gui|<visualizer classname> <main classname>");
        System.exit(0);
    }

    private static Properties getProperties(final String[] args) {
        final Properties properties = new Properties();
        for (int i = 0; i < args.length; i++) {
            final int index = args[i].indexOf('=');
            // Entries without '=' or with nothing after it are skipped; keys are lowercased, so
            // File=x.log becomes file.
            if (index != -1 && index < args[i].length()-1) {
                properties.setProperty(args[i].substring(0, index).toLowerCase(), args[i].substring(index+1));
            }
        }
        return properties;
    }

    private static Class getVisualizerClass(final String type) throws ClassNotFoundException {
        Class visualizerClass;
        if (type.equals("text")) {
            visualizerClass = TextualVisualizer.class;
        } else if (type.equals("gui")) {
            visualizerClass = AWTVisualizer.class;
        } else {
            visualizerClass = Class.forName(type);
        }
        return visualizerClass;
    }

}
