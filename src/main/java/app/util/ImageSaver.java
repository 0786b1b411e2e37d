/*
 * Saves images into one directory on external storage. saveImages hands a list to a CacheImageTask
 * on a five-thread pool. saveImage loads one image from an http URL or a local path and passes the
 * bitmap to saveBitmap, which writes a JPEG and can register it with the media store.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.blankj.utilcode.util.ImageUtils;

public class ImageSaver {
    public static String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tjz";
    public static ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so that thread
     * must have one, and posted results run there.
     */
    public static Handler mainHandler = new Handler();

    /**
     * 清空缓存目录
     */
    public static void clearCache() {
        deleteAllFiles();
    }


    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 删除文件夹下所有文件
     */
    public static void deleteAllFiles() {
        File local = new File(saveDir);
        // Deletes the directory's direct entries, and a non-empty subdirectory fails to delete and
        // stays. listFiles() is null when the path can't be listed.
        if (local.exists()) {
            File[] files = local.listFiles();
            if (files != null)
                for (File saveFile : files) {
                    saveFile.delete();
                }
        }
    }

    /**
     * 保存文件到sdcard
     */
    public static void saveImages(Context context, List<String> imagePaths, ImageSaveCallback callback) {
        // Returns at once; the callback runs later on mainHandler.
        executor.execute(new CacheImageTask(imagePaths, context, callback));
    }

    public static File saveImage(Context context, String imagePath, int needBroadcast) {
        Log.e("pic",imagePath);
        Bitmap bitmap = null;
        InputStream in;
        File local = null;
        try {
            // Any path starting with "http", https included, is downloaded; anything else is read
            // as a local file.
            if (imagePath.startsWith("http")) {
                URL url = new URL(imagePath);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                bitmap = ImageUtils.getBitmap(new File(imagePath));
            }
            // A stream or file that can't be decoded yields null here, and an IOException below
            // also returns null.
            if (bitmap == null) {
                return null;
            }

            local = saveBitmap(context, bitmap, needBroadcast);
            return local;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return local;
    }

    /**
     * 保存文件到sdcard
     */
    public static File saveBitmap(Context context, Bitmap bitmap, int needBroadcast) {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is the current time in ms, such as 1234.jpg at 1234 ms, so two saves in the
        // same millisecond write to the same file.
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, filename);
        try {
            FileOutputStream fout = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fout);
            fout.flush();
            fout.close();
            // A failed compress is turned into an IOException, so the catch returns null.
            if (!written) {
                throw new IOException("JPEG compression failed");
            }
            // Only the value 1 adds the file to the media store and asks the scanner to index it.
            // With 0, as CacheImageTask passes, the file is just written.
            if (needBroadcast == 1) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), filename, null);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return new File(saveDir, filename);
    }

    public interface ImageSaveCallback {
        void onImagesSaved(ArrayList<File> files);
    }
}
