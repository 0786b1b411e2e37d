package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.SignEarnMoneyEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EarnMoreMiBiAdapter extends CommonAdapter<SignEarnMoneyEntity.ActivityListBean> {

    public EarnMoreMiBiAdapter(Context context, List<SignEarnMoneyEntity.ActivityListBean> datas) {
        super(context, R.layout.item_earn_more_mi_bi, datas);
    }

    @Override
    public void convert(ViewHolder holder, SignEarnMoneyEntity.ActivityListBean itemData, int position) {

        holder.setText(R.id.tvInviteFriend, itemData.getTitle());
        holder.setText(R.id.tvInviteFriendDesc, itemData.getDesc());
        // Without a button object the button text is cleared, so a recycled row does not keep
        // the text of a previous row.
        if(itemData.getButton() != null) {
            holder.setText(R.id.tvBtnGoInviteFriend, itemData.getButton().getTitle());
        } else {
            holder.setText(R.id.tvBtnGoInviteFriend, "");
        }
    }

}
