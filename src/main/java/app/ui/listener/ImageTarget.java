/*
 * Glide target that loads one image into a SubsamplingScaleImageView. Once the image is set, it
 * installs the click handler on the activity's image view. Failed loads and clears do nothing, so
 * the view keeps whatever it showed before.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rendalio.misu.activity.ImageActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageTarget extends CustomViewTarget<SubsamplingScaleImageView, Drawable> {
    public final ImagePagerAdapter owner;

    public ImageTarget(ImagePagerAdapter owner, SubsamplingScaleImageView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The scale view accepts an ImageSource, not a Drawable, so the drawable is converted to a
        // Bitmap first.
        Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
        view.setImage(ImageSource.bitmap(bitmap));
        // The click handler is attached only after a successful load.
        ImageActivity.getImageView(owner.activity).setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public void onLoadFailed(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceCleared(@Nullable Drawable errorDrawable) {
    }
}
