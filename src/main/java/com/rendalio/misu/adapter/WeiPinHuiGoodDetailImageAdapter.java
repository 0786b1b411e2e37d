/*
 * Lists a good's detail images with BaseQuickAdapter: each DetailImage URL is made absolute where
 * needed, then loaded by Glide as a bitmap into a ScaleToWidthTarget on ivTaobaoGoodDetail.
 */
package com.rendalio.misu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.DetailImage;

import app.util.ScaleToWidthTarget;
import com.bumptech.glide.Glide;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WeiPinHuiGoodDetailImageAdapter extends BaseQuickAdapter<DetailImage, BaseViewHolder> {
    public WeiPinHuiGoodDetailImageAdapter(@Nullable List<DetailImage> data) {
        super(R.layout.item_tao_bao_good_detail_image, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DetailImage item) {
        String url = item.getImageUrl();
        // Any URL not starting with "https:" is taken as a path and appended to the fixed image
        // host, so "/x.jpg" becomes that host followed by "/x.jpg".
        if (!url.startsWith("https:")) {
            url = "https://h2a.appsimg.com/a.appsimg.com" + url;
        }
        Glide.with(getContext()).asBitmap().load(url).into(new ScaleToWidthTarget((ImageView) helper.getView(R.id.ivTaobaoGoodDetail)));
    }
}
