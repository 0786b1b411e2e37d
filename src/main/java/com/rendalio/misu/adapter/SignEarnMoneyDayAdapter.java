/*
 * Shows the sign-in day labels in one row, with each cell sized so that all the cells share the
 * screen width, less 60dp.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class SignEarnMoneyDayAdapter extends CommonAdapter<String> {

    public SignEarnMoneyDayAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_sign_earn_money_day, datas);
    }

    @Override
    public void convert(ViewHolder holder, String o, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.ll_root).getLayoutParams();
        // The width is split evenly across mDatas.size() rows with integer division. For example, (1080
        // - 180) / 7 gives 128, and the remainder is dropped.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60.0F)) / mDatas.size();
        // The changed params are set back on the view so that the new width is applied.
        holder.getView(R.id.ll_root).setLayoutParams(layoutParams);

        // The day label string is shown unchanged.
        holder.setText(R.id.tvSignAlreadyDay, o);

    }
}
