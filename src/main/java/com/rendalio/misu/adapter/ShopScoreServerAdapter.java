/*
 * Shows shop score entries in the same item_shop_scroe rows as the shop evaluation list, using the
 * desc, score and level fields of ShopScroeEntity. The first three rows are given colored
 * backgrounds when the list has three or more entries.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.ShopScroeEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopScoreServerAdapter extends CommonAdapter<ShopScroeEntity> {

    public ShopScoreServerAdapter(Context context, List<ShopScroeEntity> datas) {
        super(context, R.layout.item_shop_scroe, datas);
    }

    @Override
    public void convert(ViewHolder holder, ShopScroeEntity o, int position) {
        holder.setText(R.id.tvGoodTip, o.getScroreDesc());
        // The score and level are joined with a single space. For example, a score of 4.9 and a
        // level of "high" give "4.9 high".
        holder.setText(R.id.tvGoodScroe, o.getScrore() + " " + o.getLevel());
        TextView tvGoodScroe = (TextView) holder.getView(R.id.tvGoodScroe);
        // Only the first three rows get a colored background, and only when mDatas.size() is 3 or more.
        // Otherwise no background is set here.
        if (mDatas.size() >= 3) {
            switch (position) {
                case 0:
                    tvGoodScroe.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_color_main_small_corner));
                    break;
                case 1:
                    tvGoodScroe.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_green_main_small_corner));
                    break;
                case 2:
                    tvGoodScroe.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_oringe_main_small_corner));
                    break;
            }
        }

    }
}
