/*
 * Lazily builds one shared HttpProxyCacheServer with a 512 MB cache cap and answers cache
 * questions through it. Every method goes through getProxy, so the first call with any Context
 * creates the server and later calls reuse it whatever Context they pass.
 */
package app.video.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;

import java.io.File;

public class ProxyCacheUtil {

    /**
     * Holds the lazily created server; it is null until the first getProxy call.
     */
    public static HttpProxyCacheServer proxy;

    public static boolean isCacheReady(Context c) {
        HttpProxyCacheServer proxy = getProxy(c);
        // True when the server's cache root already exists as a directory; building the proxy
        // first is a side effect of asking.
        return proxy.getCacheRoot().isDirectory();
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer proxy = ProxyCacheUtil.proxy;
        return (proxy != null) ? proxy : (ProxyCacheUtil.proxy = createProxy(context));
    }

    public static HttpProxyCacheServer createProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(512L * 1024 * 1024)//512M
                .build();
    }

    public static boolean isUrlCached(Context context, String url) {
        HttpProxyCacheServer proxy = getProxy(context);
        File cacheFile = proxy.getTempCacheFile(url);
        File videoFile = proxy.getCacheFile(url);
        // The answer rests only on whether the getCacheFile path exists on disk.
        return videoFile.exists();
    }
}
