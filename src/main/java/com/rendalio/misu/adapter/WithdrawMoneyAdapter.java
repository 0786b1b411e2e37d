/*
 * Shows withdrawal amounts as selectable rows and tracks the one selected position. Each amount
 * string is shown with "元" appended. The selected row is marked as selected and uses white text,
 * while every other row uses color_a9a9a9.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WithdrawMoneyAdapter extends CommonAdapter<String> {

    public Context context;
    /**
     * -1 means that no row is selected, because no position equals -1.
     */
    public int selectedPosition = -1;

    public WithdrawMoneyAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_withdraw_money_info, datas);
        this.context = context;
    }

    // 设置选中的位置
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound, so the previously selected row loses its selected state and color.
        notifyDataSetChanged();
    }

    // 获取选中的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void convert(ViewHolder holder, String o, int position) {
        TextView tvMoneyWithdraw = (TextView) holder.getView(R.id.tvMoneyWithdraw);
        // An amount of "50" shows as "50元".
        holder.setText(R.id.tvMoneyWithdraw, o + "元");

        // 根据选中的位置更新选中状态和文字颜色
        if (selectedPosition == position) {
            tvMoneyWithdraw.setSelected(true);
            // The text color is changed together with the selected state, so each rebind leaves a
            // recycled row with colors that match the current selection.
            tvMoneyWithdraw.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvMoneyWithdraw.setSelected(false);
            tvMoneyWithdraw.setTextColor(context.getResources().getColor(R.color.color_a9a9a9));
        }
    }
}
