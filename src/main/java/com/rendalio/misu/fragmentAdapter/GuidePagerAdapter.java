/*
 * Pager adapter for a sequence of image resource IDs. It builds a fresh ImageView for each page
 * and removes that view when the pager drops the page. The page object is the view itself, so
 * isViewFromObject is an identity check.
 */
package com.rendalio.misu.fragmentAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    public List<Integer> images;
    public Context context;

    public GuidePagerAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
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
        ImageView iv = new ImageView(context);
        // Only the final page is scaled to fit and aligned to the start edge; the others fill the
        // page and crop. For example, with three images, position 2 uses FIT_START while positions
        // 0 and 1 use CENTER_CROP.
        if (position == images.size() - 1){
            iv.setScaleType(ImageView.ScaleType.FIT_START);
        }else{
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        iv.setImageResource(images.get(position));
        container.addView(iv);
        return iv;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
