/*
 * Banner loader for items that are plain URL strings; each one is loaded through
 * ImageLoader2.loadPlaceholderImage.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class HttpPrefixImageLoader extends ImageLoader {
    public static final String TAG = "GlideImageLoader";
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String imageUrl;
        imageUrl = (String) path;
        if(!imageUrl.startsWith("http")){
            imageUrl = "https:" + imageUrl;
        }
        Log.i(TAG, "displayImage: " + imageUrl);
        ImageLoader2.loadPlaceholderImage(context,imageUrl,imageView);

    }
}
