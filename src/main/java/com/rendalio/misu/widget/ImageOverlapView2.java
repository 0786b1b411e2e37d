package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

import app.util.ImageLoader2;

/**
 * Row of round avatars, each one overlapping the one before it by a third of its size.
 */
public class ImageOverlapView2 extends LinearLayout {

    public static final int AVATAR_SIZE = ConvertUtils.dp2px(30.0F);

    public ImageOverlapView2(Context context) {
        this(context, null);
    }

    public ImageOverlapView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the avatars with one per url, in list order.
     */
    public void setData(List<String> urls) {
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
            if (i > 0) {
                params.leftMargin = -AVATAR_SIZE / 3;
            }
            addView(avatar, params);
            ImageLoader2.loadCircleImage(getContext(), urls.get(i), avatar);
        }
    }
}
