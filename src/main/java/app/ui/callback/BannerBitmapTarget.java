/*
 * Resizes a banner once Glide delivers a bitmap. The banner keeps its current width, and its
 * height is set so the image's aspect ratio is kept.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalio.misu.fragment.JingXuanFragment;
import com.youth.banner.Banner;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BannerBitmapTarget extends CustomTarget<Bitmap> {

    public final JingXuanFragment fragment;
    public final Banner banner;

    public BannerBitmapTarget(JingXuanFragment fragment, Banner banner) {
        super();
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        //获取图片的宽
        int imageViewWidth = resource.getWidth();
        //获取图片的高
        int imageViewHeight = resource.getHeight();

        // This is the banner's measured width, which is 0 before layout, and that gives a height
        // of 0 too.
        int bannerWidth = banner.getWidth();
        //宽度设置为banner的宽
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.width = bannerWidth;
        //按图片的原始比例设置高度
        lp.height = (int) (imageViewHeight * ((float) (bannerWidth * .1) / (float) (imageViewWidth * .1)));
        banner.setLayoutParams(lp);
    }
}
