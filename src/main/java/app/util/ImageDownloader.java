/*
 * Because each url maps to a fixed file name, a second start for the same url skips the network.
 * Bytes go to a .tmp file first and get the final name only when complete, so the final file never
 * holds a partial download. Every listener call is posted to the shared main-thread handler and is
 * skipped when no listener is set.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 下载图片到本地文件。The download runs on its own thread and the listener hears on the main
 * thread: onFileSaved(file) when the url was downloaded before, onFileSaved(file, path) after a
 * fresh download, onError when it fails.
 */
public class ImageDownloader {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final String url;
    public FileCallback listener;

    public ImageDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Returns this so setListener and start can be chained. Set the listener before start, since
     * onPrepare is called only inside start.
     */
    public ImageDownloader setListener(FileCallback listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (listener != null) {
            listener.onPrepare();
        }
        new Thread(this::download).start();
    }

    private void download() {
        // One file per url, named by the url's MD5, in the app's own pictures folder.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), EncryptUtils.encryptMD5ToString(url) + ".jpg");
        if (file.exists()) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onFileSaved(file);
                }
            });
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // A failed rename takes the same cleanup and onError path as a failed download.
            if (!tmp.renameTo(file)) {
                throw new IOException("rename failed: " + file);
            }
            mainHandler.post(new NotifyFileTask(this, file.getAbsolutePath()));
        } catch (IOException e) {
            // Removes the partial data. The final file was never created, so a later start
            // downloads again.
            tmp.delete();
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onError(e);
                }
            });
        }
    }

    /**
     * Reads the listener when it runs on the main thread, not when the download started, and
     * passes the path twice, as a File and as a string.
     */
    public static void notifyFileSaved(ImageDownloader downloader, String filePath) {
        if (downloader.listener != null) {
            downloader.listener.onFileSaved(new File(filePath), filePath);
        }
    }
}
