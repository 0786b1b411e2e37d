/*
 * Binds each jsoup Element in the list to one item of the layout by loading the image that its src
 * attribute names.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.util.Log;

import app.util.ImageLoader2;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaoBaoGoodDetailImageAdapter extends CommonAdapter<Element> {

    public TaoBaoGoodDetailImageAdapter(Context context, Elements datas) {
        super(context, R.layout.item_tao_bao_good_detail_image, datas);
    }

    @Override
    public void convert(ViewHolder holder, Element element, int positon) {
        String src = element.attr("src");
        ImageLoader2.loadImage(mContext, "https:" + src, holder.getView(R.id.ivTaobaoGoodDetail));
        Log.d("123", "convert: " + src);
    }
}
