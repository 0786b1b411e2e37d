package app.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.rendalio.misu.R;

import f.c.a.h.i_2;
import f.p.a.a.j.b_2;
import f.p.a.a.n.d_2;

public class GlideImageEngine implements b_2 {

    /**
     * Public and mutable. getInstance creates one only while this is null.
     */
    public static GlideImageEngine instance;

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).a(imageView);
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).e().load(url).a(imageView);
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .b(200, 200)
                .b()
                .a(new i_2().e(R.drawable.picture_image_placeholder))
                .a(imageView);
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, d_2 callback) {
        // The result goes to LongImageTarget, which also receives callback and both views, instead
        // of straight into imageView.
        Glide.with(context)
                .b()
                .load(url)
                .b(new LongImageTarget(this, imageView, callback,longImageView, imageView));
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // RoundedAvatarTarget draws the result with rounded corners instead of loading into
        // imageView directly.
        Glide.with(context)
                .b()
                .load(url)
                .b(180, 180)
                .b()
                .a(0.5f)
                .a(new i_2().e(R.drawable.picture_image_placeholder))
                .b(new RoundedAvatarTarget(this, imageView, context, imageView));
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // AdaptiveBitmapTarget picks longImageView or imageView from the loaded bitmap's size.
        Glide.with(context)
                .b()
                .load(url)
                .b(new AdaptiveBitmapTarget(this, imageView, longImageView, imageView));
    }

    /**
     * 获取Glide单例(可在外部调用方便扩展自己的业务)
     */
    public static GlideImageEngine getInstance() {
        // The outer check skips the lock once an instance exists. The inner one stops two threads
        // that both saw null from each creating an instance.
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
