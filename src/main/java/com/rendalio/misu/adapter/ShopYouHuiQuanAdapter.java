/*
 * Shows one coupon per row by passing each coupon's price and conditions to the IcShopYouHuiJuan
 * custom view in item_shop_you_hui_quan.
 */
package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.ShopDetailEntity;
import com.rendalio.misu.widget.IcShopYouHuiJuan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopYouHuiQuanAdapter extends CommonAdapter<ShopDetailEntity.CouponListBean> {

    public ShopYouHuiQuanAdapter(Context context, List<ShopDetailEntity.CouponListBean> datas) {
        super(context, R.layout.item_shop_you_hui_quan, datas);
    }

    @Override
    public void convert(ViewHolder holder, ShopDetailEntity.CouponListBean couponListBean, int position) {
        IcShopYouHuiJuan icYouHuiJuan=holder.getView(R.id.icYouHuiJuan);
        // The custom view receives both values in a single setTexts call, price first and then
        // conditions.
        icYouHuiJuan.setTexts(couponListBean.getCouponPrice(),couponListBean.getCouponConditions());
    }
}
