package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rendalio.misu.activity.ImageActivity;

import f.b.a.b.U;
import f.c.a.h.a.g_2;
import f.c.a.h.b.f_2;

/**
 * Loads a drawable into the zoomable image view and enables taps only after loading.
 */
public class ImageTarget extends g_2<SubsamplingScaleImageView, Drawable> {
    public final ImagePagerAdapter owner;

    public ImageTarget(ImagePagerAdapter owner, SubsamplingScaleImageView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void a(@NonNull Drawable resource, @Nullable f_2<? super Drawable> transition) {
        // The drawable is turned into a bitmap first, because ImageSource.bitmap takes a Bitmap.
        Bitmap bitmap = U.a(resource);
        d.setImage(ImageSource.bitmap(bitmap));
        // The click listener is attached only once an image has been set.
        ImageActivity.getImageView(owner.activity).setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public void c(@Nullable Drawable placeholder) {
    }

    @Override
    public void d(@Nullable Drawable errorDrawable) {
    }
}
