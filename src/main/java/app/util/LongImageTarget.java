/*
 * Glide target that chooses, for each loaded bitmap, between a zoomable long-image view and a
 * plain ImageView. It reports the start and end of loading to an optional OnImageCompleteCallback.
 * The bitmap goes into whichever of the two views is shown, not into the ImageView handed to
 * Glide.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

public class LongImageTarget extends ImageViewTarget<Bitmap> {
    /**
     * May be null; every use checks it first.
     */
    public final OnImageCompleteCallback progressListener;
    public final GlideImageEngine loadListener;
    public final SubsamplingScaleImageView longImageView;
    public final ImageView normalImageView;

    public LongImageTarget(
            GlideImageEngine context,
            ImageView imageView,
            OnImageCompleteCallback progressListener,
            SubsamplingScaleImageView longImageView,
            ImageView normalImageView
    ) {
        // Glide binds the request to imageView, while the bitmap itself is placed in longImageView
        // or normalImageView.
        super(imageView);
        this.loadListener = context;
        this.progressListener = progressListener;
        this.longImageView = longImageView;
        this.normalImageView = normalImageView;
    }

    /**
     * Hides the loading indicator on failure, after Glide's own handling.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable placeholder) {
        super.onLoadFailed(placeholder);
        if (progressListener != null) {
            progressListener.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable errorDrawable) {
        super.onLoadStarted(errorDrawable);
        if (progressListener != null) {
            progressListener.onShowLoading();
        }
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        // Hiding comes first, so a null bitmap also ends the loading state and leaves both views'
        // visibility as it was.
        if (progressListener != null) {
            progressListener.onHideLoading();
        }
        if (resource == null)
            return;
        // MediaUtils.isLongImg decides from width and height, and exactly one of the two views is left visible.
        boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        // Visibility is set before the content, so the view not chosen stays hidden even if it
        // showed an earlier image.
        longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
        normalImageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
        if (isLongImg) {
            // The long view gets quick-scale, zoom and pan enabled, then receives the bitmap with
            // a new view state, so each image starts over.
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setPanEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(2);
            longImageView.setDoubleTapZoomDpi(2);
            longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            normalImageView.setImageBitmap(resource);
        }
    }
}
