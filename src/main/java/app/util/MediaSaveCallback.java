/*
 * Receives ImageDownloader results. On success it inserts the file into MediaStore images,
 * broadcasts a media-scan request and shows a "saved" toast; on error it shows a failure toast,
 * and onPrepare does nothing. The two onFileSaved overloads differ only in what the scan broadcast
 * points to: the path string s, or the file itself.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaSaveCallback implements FileCallback {

  public final ImageSaver3 saver;
  public final Context context;

  public MediaSaveCallback(ImageSaver3 saver, Context context) {
    this.saver = saver;
    this.context = context;
  }

  @Override public void onFileSaved(File file, String s) {
    try {
      // A FileNotFoundException from the insert is only printed; the scan broadcast and the
      // success toast still follow, so the user sees "saved" either way.
      MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath() , file.getName(), null);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
        Uri.fromFile(new File(s))));

    ToastUtils.showLong("已保存图片");
  }

  @Override public void onError(Throwable throwable) {
    // Every failure shows the same network-related message, whatever the throwable was.
    ToastUtils.showLong("保存失败请检查网络");
  }

  @Override public void onPrepare() {

  }

  @Override public void onFileSaved(File file) {

    try {
      MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath() , file.getName(), null);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
        Uri.fromFile(file)));

    ToastUtils.showLong("已保存图片");

  }
}
