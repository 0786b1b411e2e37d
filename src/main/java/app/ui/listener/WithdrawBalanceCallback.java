/*
 * Refreshes the withdraw screen's balance. The surplus is shown through the now_money format
 * string and stored on the activity as the balance. The describe text goes into the tip.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.WithdrawActivity;
import com.rendalio.misu.entity.WithdrawResultV2Entity;

import app.net.BaseObserver;

public class WithdrawBalanceCallback extends BaseObserver<WithdrawResultV2Entity> {
    public final WithdrawActivity activity;

    public WithdrawBalanceCallback(WithdrawActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The spinner follows the activity's firstIn flag.
     */
    @Override
    public boolean shouldShowLoading() { return activity.firstIn; }

    @Override
    public void onSuccess(WithdrawResultV2Entity bean) {
        // The now_money string is used as the format pattern, with surplus as its only argument.
        WithdrawActivity.getNowMoney(activity).setText(String.format(
                activity.getString(R.string.now_money),
                bean.getResult().getSurplus()));
        WithdrawActivity.setBalance(activity, bean.getResult().getSurplus());
        WithdrawActivity.getTipText(activity).setText(bean.getResult().getDescribe());
    }
}
