/*
 * Chains image downloads for the detail screen one at a time, since each saved file starts the
 * download at the next index. When a path is given, the file is then inserted into the media store
 * and announced to the media scanner. A download error shows a toast and hides the loading
 * indicator, and no further download is started from here.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.rendalio.misu.activity.GoodDetailActivity;

import app.util.FileCallback;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class ImageDownloadCallback implements FileCallback {
    public final GoodDetailActivity activity;
    public final List imageUrls;
    public final int index;

    public ImageDownloadCallback(GoodDetailActivity activity, List imageUrls, int index) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.index = index;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onFileSaved(File file, String path) {
        try {
            // The next index is requested before the insert, so a FileNotFoundException from the
            // insert does not stop the chain, and the scan broadcast still runs afterward.
            GoodDetailActivity.triggerDownloadImage(activity, imageUrls, index+1);
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // update new image to album
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showLong("图片下载失败请重试");
        activity.hideLoading();
    }

    @Override
    public void onFileSaved(File file) {
        // The path-less overload only continues the chain, without touching the media store.
        GoodDetailActivity.triggerDownloadImage(activity, imageUrls, index+1);
    }
}
