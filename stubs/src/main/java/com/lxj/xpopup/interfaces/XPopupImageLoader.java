/* Stand-in for XPopup (com.lxj:xpopup 2.x): loads the images an ImageViewerPopupView shows. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** The file of an image, for saving it. */
    File getImageFile(Context context, Object uri);
}
