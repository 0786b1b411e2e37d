/*
 * Glide target that shows a bitmap and then sets the ImageView's height so the bitmap keeps its
 * aspect ratio at the view's width.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ScaleToWidthTarget extends ImageViewTarget<Bitmap> {
    public ScaleToWidthTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        if (resource != null) {
            View view = this.view;
            if (view != null) {
                ((ImageView) view).setImageBitmap(resource);
                int originWidth = resource.getWidth();
                int originHeight = resource.getHeight();
                int width = this.view.getWidth();
                ViewGroup.LayoutParams lp = this.view.getLayoutParams();
                // The width comes from the measured width, or from a fixed layout width if the
                // view has not been measured yet. MATCH_PARENT and WRAP_CONTENT are negative, so
                // the height stays unchanged when neither width is known. A 400x300 bitmap in a
                // 1080px view gets height 810.
                if (lp != null && (width > 0 || lp.width > 0)) {
                    // 按宽度等比缩放高度
                    lp.height = (int) (originHeight * ((width > 0 ? width : lp.width) * 1f / (originWidth * 1f)));
                    this.view.setLayoutParams(lp);
                }
            }
        }
    }
}
