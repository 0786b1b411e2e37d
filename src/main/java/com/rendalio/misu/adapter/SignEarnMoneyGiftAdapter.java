/*
 * Shows the sign-in gift icons in one row, with widths split like the day row. It remembers each
 * position's icon ImageView so that callers can later reach a specific cell's image.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;

public class SignEarnMoneyGiftAdapter extends CommonAdapter<Integer> {
    /**
     * Keyed by adapter position. A rebind of the same position replaces the stored view.
     */
    public HashMap<Integer, ImageView> imageViews = new HashMap<>();

    public SignEarnMoneyGiftAdapter(Context context, List<Integer> datas) {
        super(context, R.layout.item_sign_earn_money_gift, datas);
    }

    public ImageView getImageView(int position) {
        // Returns null for a position that has not been bound yet.
        return imageViews.get(position);
    }

    @Override
    public void convert(ViewHolder holder, Integer o, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.ll_root).getLayoutParams();
        // Same even split as the day row: (ScreenUtils.getScreenWidth() -
        // ConvertUtils.dp2px(60.0F)) / mDatas.size(), with the integer remainder dropped.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60.0F)) / mDatas.size();
        holder.getView(R.id.ll_root).setLayoutParams(layoutParams);
        // Each list value is used directly as a drawable resource id.
        holder.setImageResource(R.id.ivSignEarnMoneyGift, o);
        imageViews.put(position, holder.getView(R.id.ivSignEarnMoneyGift));
    }
}
