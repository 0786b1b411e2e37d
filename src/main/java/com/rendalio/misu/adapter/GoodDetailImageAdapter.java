/*
 * Shows each image URL string as a cropped detail picture, adding an https: scheme to any URL that
 * does not already start with it.
 */
package com.rendalio.misu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rendalio.misu.R;

import app.util.ImageLoader2;

import org.jetbrains.annotations.NotNull;

public class GoodDetailImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public GoodDetailImageAdapter() {
        super(R.layout.item_tao_bao_good_detail_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        if(!item.startsWith("https:")){
            item ="https:"+item;
        }
        ImageView ivTaobaoGoodDetail = helper.getView(R.id.ivTaobaoGoodDetail);
        ImageLoader2.loadCropImage(getContext(),item,ivTaobaoGoodDetail);
    }
}
