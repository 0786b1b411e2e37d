/*
 * Shows header goods with a rounded main image, a discount label and the actual price. The
 * discount label is computed from the discount string when it is a decimal, and cleared otherwise.
 * The price is passed to the IcTianTianTeJiaGood custom view.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.widget.IcTianTianTeJiaGood;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;
import app.util.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class TianTianTeJiaHeadGoodAdapter extends CommonAdapter<GoodBean> {

    public TianTianTeJiaHeadGoodAdapter(Context context, List<GoodBean> datas) {
        super(context, R.layout.item_tian_tian_te_jia_good_head, datas);
    }

    @Override
    public void convert(ViewHolder holder, GoodBean goodBean, int position) {
        ImageView ivItemPng = (ImageView) holder.getView(R.id.ivItemPng);
        ImageLoader2.loadRoundedImageSmall(mContext, goodBean.getMainPic(), ivItemPng);
        if (NumberUtils.isDecimal(goodBean.getDiscounts())) {
            // The discount is multiplied by 10, rounded up to 2 places, and trailing zeros are
            // dropped. For example, 0.85 gives 8.5 and 0.1234 gives 1.24. When the value is not a
            // decimal, the label is cleared.
            BigDecimal youhuiQuan=new BigDecimal(goodBean.getDiscounts()).multiply(new BigDecimal(10)).setScale(2, BigDecimal.ROUND_UP).stripTrailingZeros();
            // The scaled value is shown in plain notation, with "折" appended, so 8.5 shows as
            // "8.5折".
            holder.setText(R.id.tvSaleZheKou, youhuiQuan.toPlainString() + "折");
        } else {
            holder.setText(R.id.tvSaleZheKou, "");
        }
        IcTianTianTeJiaGood icItemPrice = (IcTianTianTeJiaGood) holder.getView(R.id.icItemPrice);
        // The actual price string is handed to the custom view unchanged.
        icItemPrice.setMoney(goodBean.getActualPrice());
    }
}
