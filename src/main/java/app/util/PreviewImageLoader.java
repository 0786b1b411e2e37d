/*
 * Banner loader for PreviewImage items; each item's image URL is loaded through
 * ImageLoader2.loadPlaceholderImage.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.entity.PreviewImage;
import com.youth.banner.loader.ImageLoader;

public class PreviewImageLoader extends ImageLoader {
    public static final String TAG = "GlideImageLoader";
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String imageUrl;
        PreviewImage previewImage = (PreviewImage) path;
        imageUrl = previewImage.getImageUrl();
        // A URL that does not start with "http" is treated as a path and gets the fixed image-host
        // prefix. No "/" is inserted, so the path must begin with its own slash.
        if(!imageUrl.startsWith("http")){
            imageUrl = "https://h2a.appsimg.com/a.appsimg.com" + imageUrl;
        }
        ImageLoader2.loadPlaceholderImage(context,imageUrl,imageView);

    }
}
