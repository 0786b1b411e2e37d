package app.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import f.c.a.h.a.k_2;
import f.p.a.a.n.d_2;
import f.p.a.a.u.j_2;
import f.p.a.a.v.a.e_2;
import f.p.a.a.v.a.f_2;

/**
 * Shows a loaded bitmap in either the zoomable long-image view or the plain ImageView.
 * progressListener may be null and is checked before every use.
 */
public class LongImageTarget extends k_2<Bitmap> {
    public final d_2 progressListener;
    public final GlideImageEngine loadListener;
    public final SubsamplingScaleImageView longImageView;
    public final ImageView normalImageView;

    public LongImageTarget(
            GlideImageEngine context,
            ImageView imageView,
            d_2 progressListener,
            SubsamplingScaleImageView longImageView,
            ImageView normalImageView
    ) {
        super(imageView);
        this.loadListener = context;
        this.progressListener = progressListener;
        this.longImageView = longImageView;
        this.normalImageView = normalImageView;
    }

    @Override
    public void c(@Nullable Drawable placeholder) {
        super.c(placeholder);
        if (progressListener != null) {
            progressListener.b();
        }
    }

    @Override
    public void a_5(@Nullable Drawable errorDrawable) {
        super.a_5(errorDrawable);
        if (progressListener != null) {
            progressListener.a();
        }
    }

    @Override
    public void a(@Nullable Bitmap resource) {
        // The listener is notified before the null check, so it fires even when no bitmap arrives.
        if (progressListener != null) {
            progressListener.b();
        }
        if (resource == null)
            return;
        // j_2.a decides from width and height, and exactly one of the two views is left visible.
        boolean isLongImg = j_2.a(resource.getWidth(), resource.getHeight());
        longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
        normalImageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
        if (isLongImg) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setPanEnabled(true);
            // Double-tap zoom animates over 100 ms.
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(2);
            longImageView.setDoubleTapZoomDpi(2);
            longImageView.a(e_2.a(resource), new f_2(0, new PointF(0, 0), 0));
        } else {
            normalImageView.setImageBitmap(resource);
        }
    }
}
