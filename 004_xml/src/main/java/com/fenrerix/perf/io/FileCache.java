package com.fenrerix.perf.io;

import com.fenrerix.perf.datastructures.Cache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps the contents of files in a cache. A cached file is read
 * again only when its length or last-modified time has changed.
 */
public class FileCache {

    private Cache cache;

    public FileCache(final Cache cache) {
        this.cache = cache;
    }

    /**
     * Returns the entry for the file, from the cache if the file is unchanged.
     */
    public Entry get(final File file) throws IOException {
        Entry entry = (Entry) cache.get(file);
        final long length = file.length();
        final long lastModified = file.lastModified();
        if (entry == null || entry.length != length || entry.lastModified != lastModified) {
            entry = new Entry(file, length, lastModified);
            cache.put(file, entry);
        }
        return entry;
    }

    /**
     * The contents of a file, as read at a given length and last-modified time.
     */
    public static class Entry {

        private byte[] data;
        private long length;
        private long lastModified;

        private Entry(final File file, final long length, final long lastModified) throws IOException {
            this.length = length;
            this.lastModified = lastModified;
            data = new byte[(int) length];
            final InputStream in = new FileInputStream(file);
            int off = 0;
            int read;
            while (off < data.length && (read = in.read(data, off, data.length - off)) != -1) {
                off += read;
            }
            in.close();
        }

        /**
         * Returns a new stream over the cached bytes.
         */
        public InputStream getNewInputStream() {
            return new ByteArrayInputStream(data);
        }
    }
}
