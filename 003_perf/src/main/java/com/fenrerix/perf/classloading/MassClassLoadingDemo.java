package com.fenrerix.perf.classloading;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Begin to load a lot of different classes. Give an input text file
 * as command line argument. This file should contain one package
 * qualified class name per line. 
 * 
 * Using the time information from the last line and the class count,
 * you can now compute the average "classloading cost" in your application.
 * The result will of course only be relevant if classes are only loaded once
 * in your application.
 */
public class MassClassLoadingDemo {
    
    public static void main(final String[] args) throws Exception {
        // One argument is required; with none this throws ArrayIndexOutOfBoundsException.
        final File file = new File(args[0]);
        final BufferedReader in = new BufferedReader(new FileReader(file));
        
        final List classnames = new ArrayList();
        String classname = null;
        // Every line is taken as a class name, blank lines included.
        while ((classname = in.readLine()) != null) {
            classnames.add(classname);
        }
        in.close();
        
        // The timer starts after the file is closed, so reading the list is not counted.
        final long start = System.currentTimeMillis();
        int count = 0;
        for (int i = 0; i < classnames.size(); i++) {
            // forName also initializes each class; an unknown name aborts the run with
            // ClassNotFoundException.
            Class.forName((String) classnames.get(i));
            count++;
        }
        System.out.println("Loaded classes in "+(System.currentTimeMillis()-start)+"ms");
    }
}
