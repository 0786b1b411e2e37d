package app.util.video;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.video.cache.ProxyCacheUtil;

/**
 * 短视频预加载: plays through the shared AndroidVideoCache proxy and reads the first 512 KB of the
 * next videos in the swipe direction through it, so they are in the cache when they come up.
 */
public class VideoCacheServer {
    public static final int PRELOAD_LENGTH = 512 * 1024;
    /**
     * How many videos ahead of the playing one are preloaded.
     */
    public static final int PRELOAD_COUNT = 2;

    public static VideoCacheServer instance;

    public final HttpProxyCacheServer proxy;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Video url to its position in the list.
     */
    public final Map<String, Integer> tasks = new LinkedHashMap<>();
    public final Map<String, Future<?>> running = new HashMap<>();

    public VideoCacheServer(Context context) {
        proxy = ProxyCacheUtil.getProxy(context);
    }

    public static synchronized VideoCacheServer getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheServer(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        tasks.put(url, position);
    }

    /**
     * Starts the preloads of the videos after position, or before it when the list scrolls back.
     */
    public synchronized void resumePreload(int position, boolean reverse) {
        for (Map.Entry<String, Integer> task : tasks.entrySet()) {
            int distance = reverse ? position - task.getValue() : task.getValue() - position;
            String url = task.getKey();
            if (distance > 0 && distance <= PRELOAD_COUNT && !running.containsKey(url) && !proxy.isCached(url)) {
                running.put(url, executor.submit(() -> preload(url)));
            }
        }
    }

    /**
     * Stops the running preloads while the list moves.
     */
    public synchronized void pausePreload(int position, boolean reverse) {
        for (Iterator<Future<?>> it = running.values().iterator(); it.hasNext(); ) {
            it.next().cancel(true);
            it.remove();
        }
    }

    /**
     * The url to play: a preload of the same video is stopped, the player reads on from the cache.
     */
    public synchronized String getProxyUrl(String url) {
        Future<?> preload = running.remove(url);
        if (preload != null) {
            preload.cancel(true);
        }
        return proxy.getProxyUrl(url);
    }

    /**
     * Stops the preloader for good; the next getInstance makes a new one.
     */
    public synchronized void shutdown() {
        pausePreload(0, false);
        tasks.clear();
        executor.shutdownNow();
        instance = null;
    }

    private void preload(String url) {
        try (InputStream in = new URL(proxy.getProxyUrl(url)).openStream()) {
            byte[] buffer = new byte[8192];
            int read = 0;
            int len;
            while (read < PRELOAD_LENGTH && !Thread.currentThread().isInterrupted() && (len = in.read(buffer)) != -1) {
                read += len;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        synchronized (this) {
            if (!Thread.currentThread().isInterrupted()) {
                running.remove(url);
            }
        }
    }
}
