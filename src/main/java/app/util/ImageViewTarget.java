/*
 * Glide target that shows a bitmap and sets the ImageView's height so the image keeps its aspect
 * ratio at the view's current width.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;


public class ImageViewTarget extends com.bumptech.glide.request.target.ImageViewTarget<Bitmap> {


    public ImageView imageView;

    public ImageViewTarget(ImageView target) {
        super(target);
        imageView = target;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        if (bitmap == null) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The 0.1 factors cancel, so rate is viewWidth / bitmapWidth. A 1080-wide view and a
        // 540x300 bitmap give rate 2 and height 600, and a view of width 0 gives height 0.
        float rate = (float) (imageView.getWidth() * 0.1) / (float) (width * 0.1);
        int newHeight = (int) (height * rate);

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = newHeight;

        imageView.setLayoutParams(lp);
    }
}
