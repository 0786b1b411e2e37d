package app.video.cache;

import android.content.Context;

import f.f.a.j_2;
import f.f.a.z;

import java.io.File;

/**
 * Keeps a single shared instance in the static field; whichever context arrives first builds it.
 */
public class ProxyCacheUtil {

    public static j_2 proxy;

    public static boolean isCacheReady(Context c) {
        j_2 proxy = getProxy(c);
        return z.a(proxy.a());
    }

    /**
     * Later calls return the stored instance and ignore the context they pass.
     */
    public static j_2 getProxy(Context context) {
        j_2 proxy = ProxyCacheUtil.proxy;
        return (proxy != null) ? proxy : (ProxyCacheUtil.proxy = createProxy(context));
    }

    public static j_2 createProxy(Context context) {
        return new j_2.a_2(context)
                .a(512L * 1024 * 1024)//512M
                .a();
    }

    public static boolean isUrlCached(Context context, String url) {
        j_2 proxy = getProxy(context);
        File cacheFile = proxy.c(url);
        File videoFile = proxy.a(url);
        return z.a(cacheFile.getAbsolutePath()) && z.a(videoFile.getAbsolutePath());
    }
}
