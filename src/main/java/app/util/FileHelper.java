/*
 * Each public action first copies the files into MediaStore through insertImages, then works only
 * with the uris that come back. Saving just reports the outcome, and the two share paths hand the
 * uris to a chooser or straight to the WeChat timeline screen. An empty uri list, from no files or
 * from every insert failing, ends each action with a failure toast. The single instance is created
 * lazily, without locking.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves image files to the gallery and shares them. Shared images go through the gallery too, so
 * other apps get content:// uris they may read.
 */
public class FileHelper {
    public static FileHelper instance;

    public static FileHelper getInstance() {
        if (instance == null) {
            instance = new FileHelper();
        }
        return instance;
    }

    /**
     * 保存图片到相册
     */
    public void saveFiles(Context context, List<File> files) {
        // Success means at least one file went in, so three files with one unreadable still show
        // the success toast.
        if (insertImages(context, files).isEmpty()) {
            ToastUtils.showLong("保存失败");
        } else {
            ToastUtils.showLong("保存成功");
        }
    }

    public void saveToGallery(Activity activity, List<File> files) {
        saveFiles(activity, files);
    }

    /**
     * 调用系统分享发送图片
     */
    public void shareFiles(Context context, List<File> files) {
        ArrayList<Uri> uris = insertImages(context, files);
        if (uris.isEmpty()) {
            ToastUtils.showLong("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Intent chooser = Intent.createChooser(intent, "分享图片");
        // NEW_TASK lets a Context that is not an activity start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * 分享图片到微信朋友圈
     */
    public void uploadImages(Activity activity, List<File> files) {
        // Checked before inserting, so nothing is written to the gallery when WeChat is absent.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showLong("请先安装微信");
            return;
        }
        ArrayList<Uri> uris = insertImages(activity, files);
        if (uris.isEmpty()) {
            ToastUtils.showLong("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The explicit component skips the chooser and opens WeChat's timeline share screen
        // directly.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(intent);
    }

    /**
     * ImageSaver leaves null where an image failed; those and unreadable files are skipped.
     */
    private ArrayList<Uri> insertImages(Context context, List<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            if (file == null) continue;
            try {
                // insertImage copies the image into the gallery and returns the new content uri as
                // a string, or null when the insert fails.
                String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                if (uri != null) {
                    uris.add(Uri.parse(uri));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return uris;
    }
}
