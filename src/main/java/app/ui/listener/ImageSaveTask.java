/*
 * Copies one picture into the device gallery, under DCIM in a folder named after the app's
 * package, and reports the result with a toast. The source string is either a local file path or
 * an http address that Glide first downloads to a file. Devices below API 29 get a direct file
 * copy followed by a media scan broadcast. Newer devices go through a MediaStore insert that stays
 * pending until the bytes are written.
 */
package app.ui.listener;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.Glide;
import com.rendalio.misu.activity.ImageActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

public class ImageSaveTask implements Runnable {

    public final ImageActivity activity;
    public final String source;

    public ImageSaveTask(ImageActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void run() {
        File source = null;

        // Any string that begins with http, including https, is treated as remote; everything else
        // is treated as a file path.
        if (!this.source.startsWith("http")) {
            source = new File(this.source);
        } else {
            try {
                // get() blocks the calling thread until the download finishes. A failure is only
                // printed and leaves source null, which the check below turns into the retry
                // toast.
                source = Glide.with(activity).downloadOnly().load(this.source).submit().get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (source == null) {
            ToastUtils.showLong("图片获取失败请重试");
            return;
        }
        final File sourceFile = source;
        try {
            File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.getPackageName());
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // The file name is the current time in milliseconds plus the extension that
            // ImageActivity.getImageType gives for the source.
            final File destFile = new File(saveDir, System.currentTimeMillis() + "." + ImageActivity.getImageType(sourceFile));
            // On API 29 and up, destFile supplies only the display name; the bytes go through the
            // ContentResolver instead.
            if (Build.VERSION.SDK_INT < 29) {
                if (destFile.exists()) {
                    destFile.delete();
                }
                destFile.createNewFile();
                try (FileOutputStream stream = new FileOutputStream(destFile)) {
                    ImageActivity.copyStream(stream, new FileInputStream(sourceFile));
                }
                //通知图片和相册刷新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan broadcast makes the new file show up in gallery apps.
                intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                activity.sendBroadcast(intent);
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, destFile.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(ImageActivity.getImageType(sourceFile)));
                Uri external;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                }
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + activity.getPackageName());
                // IS_PENDING 1 hides the entry from other apps while it is written; the update
                // below sets it to 0 once copying finishes.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                ContentResolver resolver = activity.getContentResolver();
                Uri insertUri = resolver.insert(external, values);
                // A null insert result means no row was created, so nothing is written.
                if (insertUri == null) {
                    ToastUtils.showLong("图片保存失败");
                    return;
                }
                try (OutputStream os = resolver.openOutputStream(insertUri)) {
                    ImageActivity.copyStream(os, new FileInputStream(sourceFile));
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(insertUri, values, null, null);
            }
            ToastUtils.showLong("图片保存成功");
        } catch (Exception e) {
            // Any exception while creating, copying or registering the file ends with the failure
            // toast instead of the success toast.
            e.printStackTrace();
            ToastUtils.showLong("图片保存失败");
        }
    }
}
