/*
 * Glide bitmap target that shows the loaded bitmap as a RoundedBitmapDrawable with rounded
 * corners; GlideImageEngine.loadFolderImage uses it for folder covers.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

//设置圆角图片
public class RoundedAvatarTarget extends BitmapImageViewTarget {
    public final GlideImageEngine loader;

    public final Context context;

    public final ImageView imageView;

    public RoundedAvatarTarget(GlideImageEngine loader, ImageView delegate, Context context, ImageView imageView) {
        // Glide tracks delegate for sizing, but the drawable is set on imageView; loadFolderImage
        // passes the same view for both.
        super(delegate);
        this.loader = loader;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // Creating the drawable with the context's resources gives it the display density for
        // drawing the bitmap.
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        // The radius is in pixels, not dp, so the corners look smaller on denser screens.
        circularBitmapDrawable.setCornerRadius(8f);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
