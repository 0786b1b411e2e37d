/*
 * Glide bitmap target that decides, once a bitmap arrives, whether to show it in the zoomable
 * subsampling view or in the plain ImageView. MediaUtils.isLongImg judges the bitmap from its
 * width and height, and the result makes exactly one of the two views visible. Only the visible
 * view receives the bitmap. GlideImageEngine creates this target for loads that supply a
 * long-image view.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

/**
 * 自动调整显示长行图或普通图关键类
 */
public class AdaptiveBitmapTarget extends ImageViewTarget<Bitmap> {
    public final GlideImageEngine loader;

    public final SubsamplingScaleImageView longImageView;

    public final ImageView imageView;

    /**
     * localImageView is the view Glide tracks as this target's view; GlideImageEngine passes the
     * same ImageView here and as imageView.
     */
    public AdaptiveBitmapTarget(GlideImageEngine loader, ImageView localImageView, SubsamplingScaleImageView longImageView, ImageView imageView) {
        super(localImageView);
        this.loader = loader;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        // A null resource changes nothing, so both views keep whatever visibility and content they
        // already had.
        if (resource != null) {
            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
            if (eqLongImage) {
                // 加载长图
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                // The ImageViewState handed over with the bitmap sets scale 0, centre point (0,0)
                // and orientation 0 as the starting view state for the long image.
                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
            } else {
                // 普通图片
                imageView.setImageBitmap(resource);
            }
        }
    }
}
