/* Stand-in for youth banner 1.4 (com.youth.banner): makes each page's ImageView of a Banner and fills it
 * from the page's item. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
