/*
 * Runs after images are saved for the web view host: it hides the host's loading indicator, asks
 * the media scanner to scan the first saved file and shows a success toast.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import app.util.ImageSaver;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageSaveCallback implements ImageSaver.ImageSaveCallback {
    public final WebviewUrlClient host;

    public ImageSaveCallback(WebviewUrlClient host) {
        this.host = host;
    }

    @Override
    public void onImagesSaved(ArrayList<File> imageFiles) {
        host.activity.hideLoading();
        // Only the file at index 0 is passed to the scanner.
        host.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFiles.get(0))));
        ToastUtils.showLong("图片保存成功");
    }
}
