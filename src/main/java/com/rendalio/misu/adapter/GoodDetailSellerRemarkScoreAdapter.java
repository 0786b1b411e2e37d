/*
 * Lists seller score entries as "title:score" text, joined visually into one line by separators.
 */
package com.rendalio.misu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodScoreEntity;

import org.jetbrains.annotations.NotNull;

public class GoodDetailSellerRemarkScoreAdapter extends BaseQuickAdapter<GoodScoreEntity, BaseViewHolder> {

    public GoodDetailSellerRemarkScoreAdapter() {
        super(R.layout.item_seller_remark_score);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GoodScoreEntity item) {

        // The first row has no prefix, and every later row starts with " |    ", so a second entry
        // shows " |    title:4.8".
        if (helper.getPosition() == 0) {
            helper.setText(R.id.tvItemScore, item.getTitle() + ":" + item.getScore());
        } else {
            helper.setText(R.id.tvItemScore, " |    " + item.getTitle() + ":" + item.getScore());
        }


    }


}
