package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import f.b.a.b.F;
import f.b.a.b.Qa;

import java.util.List;

public class SignEarnMoneyDayAdapter extends CommonAdapter<String> {

    public SignEarnMoneyDayAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_sign_earn_money_day, datas);
    }

    @Override
    public void convert(ViewHolder holder, String o, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.ll_root).getLayoutParams();
        // The width is split evenly across g.size() rows with integer division. For example, (1080
        // - 180) / 7 gives 128, and the remainder is dropped.
        layoutParams.width = (Qa.f() - F.a(60.0F)) / g.size();
        holder.getView(R.id.ll_root).setLayoutParams(layoutParams);

        holder.setText(R.id.tvSignAlreadyDay, o);

    }
}
