/*
 * Header strip adapter that shows image resources in prebuilt ImageViews. instantiateItem gives
 * the view at the same index its image, a shared background, its position as tag and the shared
 * click listener, then attaches it; destroyItem detaches it.
 */
package com.rendalio.misu.fragmentAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rendalio.misu.R;

import java.util.List;

public class MuYingZhuangChangHeaderFragmentAdapter extends PagerAdapter {
    public List<Integer> images;
    public List<ImageView> views;
    public View.OnClickListener clickListener;

    public MuYingZhuangChangHeaderFragmentAdapter(Context context, List<Integer> images, List<ImageView> views , View.OnClickListener clickListener) {
        this.views = views;
        this.images = images;
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public ImageView instantiateItem(@NonNull ViewGroup container, int position) {
        // views must hold at least one ImageView per image, because the count comes from images.
        ImageView imageView = views.get(position);
        imageView.setImageResource(images.get(position));
        imageView.setBackgroundResource(R.drawable.bg_mu_ying_zhuan_chang_head);
        // The position tag lets the single shared listener tell which item was tapped.
        imageView.setTag(position);
        imageView.setOnClickListener(clickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 0.3 of the pager width, so about three and a third pages are visible at
        // once.
        return 0.3f;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
