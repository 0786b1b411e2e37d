/*
 * Starts an ImageDownloader for the given URL with a MediaSaveCallback, which adds the downloaded
 * file to the device gallery and shows a toast.
 */
package app.util;

import android.content.Context;

public class ImageSaver3 {

  public void saveImage(Context context,String url) {
    new ImageDownloader(context,url).setListener(new MediaSaveCallback(this, context)).start();
  }

}
