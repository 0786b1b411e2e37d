/*
 * Lists a shop's evaluation entries, with one item_shop_scroe row per entry. Each row shows the
 * entry's title and its score with its level text. The first three rows get distinct colored
 * backgrounds when the list has at least three entries.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopScoreAdapter extends CommonAdapter<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> {

    public ShopScoreAdapter(Context context, List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> datas) {
        super(context, R.layout.item_shop_scroe, datas);
    }

    @Override
    public void convert(ViewHolder holder, TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean o, int position) {
        holder.setText(R.id.tvGoodTip, o.getTitle());
        // The score and level are joined with one space. For example, a score of 4.8 and a level
        // text of "high" show as "4.8 high".
        holder.setText(R.id.tvGoodScroe, o.getScore() + " " + o.getLevelText());
        TextView tvGoodScroe = (TextView) holder.getView(R.id.tvGoodScroe);
        // Colored backgrounds apply only when mDatas.size() is at least 3, and only to the first three
        // rows. Later rows and all rows of a shorter list keep the background the view already
        // has.
        if (mDatas.size() >= 3) {
            // Positions 0, 1 and 2 each get their own drawable, and higher positions match no
            // case.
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
