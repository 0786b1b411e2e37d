/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer: no local proxy runs and nothing is
 * downloaded. A URL whose file is already in the cache folder plays from that file; any other URL
 * is handed back unchanged.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class HttpProxyCacheServer {

    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
        // Oldest files go first until the folder fits the limit.
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // The library trims again each time a cached file is used; this stub trims only here, when
        // the server is built.
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }

    public String getProxyUrl(String url) {
        return isCached(url) ? Uri.fromFile(getCacheFile(url)).toString() : url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public File getCacheRoot() {
        return cacheRoot;
    }

    public File getCacheFile(String url) {
        // The library's default file names add the URL's extension after the MD5; names here are
        // the bare MD5, so files the library cached under an extension are not found.
        return new File(cacheRoot, md5(url));
    }

    public File getTempCacheFile(String url) {
        return new File(cacheRoot, md5(url) + ".download");
    }

    /**
     * There is no proxy thread to stop.
     */
    public void shutdown() {
    }

    private static String md5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {

        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(dir, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
