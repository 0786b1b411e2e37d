/*
 * Supplies the image viewer's pages, one zoomable view per entry in the activity's pictures array.
 * Each page view is built in instantiateItem and filled asynchronously by Glide through an
 * ImageTarget. The view itself is the page's key object, which is why isViewFromObject compares by
 * identity. The page the pager settles on is stored in the activity's rootView. A destroyed page
 * calls the activity's clearFlag for its position before its view is removed.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.ImageActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImagePagerAdapter extends PagerAdapter {

    public final ImageActivity activity;

    public ImagePagerAdapter(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pictures.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        activity.clearFlag(position);
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        activity.rootView = (View) object;
    }

    @Override
    @NonNull
    @SuppressLint("CheckResult")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A null or empty entry gets no view and is not added to the container.
        if (activity.pictures[position] == null || ("").equals(activity.pictures[position])) {
            return null;
        }
        SubsamplingScaleImageView photoView = new SubsamplingScaleImageView(activity);
        photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        // Zoom runs from scale 0 up to 5 times under the custom minimum scale type.
        photoView.setMinScale(0);
        photoView.setMaxScale(5);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        // Integer.MIN_VALUE is Glide's original-size marker, so the picture is requested at its
        // full size rather than the view's size.
        requestOptions
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_no_pic_now)
                .error(R.drawable.ic_no_pic_now)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Both the memory cache and the disk cache are skipped, so every page creation loads the
        // picture from its source again.
        Glide
                .with(activity)
                .load(activity.pictures[position])
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(requestOptions)
                .into(new ImageTarget(this, photoView));

        photoView.setOnClickListener(new FinishClickListener(this));
        container.addView(photoView);
        return photoView;
    }
}
