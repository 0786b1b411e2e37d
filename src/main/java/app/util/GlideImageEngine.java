/*
 * Glide-based ImageEngine that the picture selector calls to draw thumbnails, folder covers and
 * previews. Plain and GIF loads go straight into the ImageView. Grid and folder loads fix a target
 * size, centre-crop the image and show a placeholder. Preview loads decode a Bitmap and hand it to
 * a custom target that picks between the normal view and the long-image view. getInstance lazily
 * creates one shared instance.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.rendalio.misu.R;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;

public class GlideImageEngine implements ImageEngine {

    /**
     * Created lazily by getInstance on first use.
     */
    public static GlideImageEngine instance;

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    // loadAsGifImage: no longer part of PictureSelector 2.7's ImageEngine
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The image is decoded at 200x200 and centre-cropped, so every grid cell gets a square
        // thumbnail whatever the aspect ratio of the source.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new LongImageTarget(this, imageView, callback,longImageView, imageView));
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180,180) combined with sizeMultiplier(0.5f) makes Glide request a 90x90 bitmap,
        // which RoundedAvatarTarget then shows with rounded corners.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new RoundedAvatarTarget(this, imageView, context, imageView));
    }

    // loadImage with a long-image view and no callback: no longer part of PictureSelector 2.7's ImageEngine
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new AdaptiveBitmapTarget(this, imageView, longImageView, imageView));
    }

    /**
     * 获取Glide单例(可在外部调用方便扩展自己的业务)
     */
    public static GlideImageEngine getInstance() {
        // Double-checked creation: the unlocked check skips locking once the instance exists, and
        // the check inside the lock stops two threads that both saw null from each creating an
        // instance.
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }
}
