/*
 * Binds each brand GoodBean to a row showing the brand's logo, name, label and count. Each row
 * also holds a nested three-column grid of that brand's goods, built with
 * JingXuanLimitGoodAdapter. A click on a grid item goes to a BrandSpecialSellClickListener, which
 * receives this outer adapter and the brand bean and can reach the context through contextOf.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.goods.ui.BrandSpecialSellClickListener;
import app.util.ImageLoader2;

import java.util.List;

public class BrandSpecialSellAdapter extends CommonAdapter<GoodBean> {

    public BrandSpecialSellAdapter(Context context, List<GoodBean> datas) {
        super(context, R.layout.item_bao_kuan_brand, datas);
    }

    // 供点击监听获取适配器的上下文
    public static Context contextOf(BrandSpecialSellAdapter adapter) {
        // Static so that the listener, which holds only the adapter, can read the adapter's
        // inherited mContext.
        return adapter.mContext;
    }

    @Override
    public void convert(ViewHolder holder, GoodBean itemData, int position) {

        ImageLoader2.loadPlaceholderImage(mContext, itemData.getBrandLogo(), (ImageView) holder.getView(R.id.ivItemPng));
        holder.setText(R.id.tvItemTitle, itemData.getBrandName());
        holder.setText(R.id.tvItemDesc, itemData.getSimpleLabel());
        holder.setText(R.id.tvItemNum, itemData.getCount());

        //商品列表
        RecyclerView recyclerView = holder.getView(R.id.rvBrandGood);
        // A new layout manager is set on every bind, replacing whatever manager a recycled row
        // held.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(layoutManager);

        // With a null or empty goods list, the grid's adapter is cleared so the recycled holder
        // shows no goods.
        if(itemData.getGoodsList()!=null&&itemData.getGoodsList().size()>0){
            // A fresh inner adapter on each bind ties the grid's items to the brand now bound to
            // this row.
            MultiItemTypeAdapter adapter = new JingXuanLimitGoodAdapter(mContext,itemData.getGoodsList());
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BrandSpecialSellClickListener(this, itemData));
        } else {
            recyclerView.setAdapter(null);
        }

    }
}
