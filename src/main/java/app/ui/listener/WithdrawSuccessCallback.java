/*
 * Completes a successful withdrawal. It shows a toast and returns the withdrawn amount to the
 * calling screen. It then clears the amount selection and refreshes and shows the income details
 * page.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;

import com.rendalio.misu.activity.MyWalletActivity;
import com.rendalio.misu.activity.WithdrawActivity;
import com.rendalio.misu.entity.BaseResponse;

import app.net.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;

public class WithdrawSuccessCallback extends BaseObserver<BaseResponse> {

    public final WithdrawActivity activity;

    public WithdrawSuccessCallback(WithdrawActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowErrorView() { return false; }

    @Override
    public void onSuccess(BaseResponse bean) {
        // The toast text reports that the withdrawal succeeded.
        ToastUtils.showLong("提现成功");
        Intent intent = new Intent();
        // The amount is read through getSelectedPosition() before setSelectedPosition(-1) is called
        // below.
        intent.putExtra("withDrawMoney", WithdrawActivity.getAmountList(activity).get(
                WithdrawActivity.getWithdrawMoneyAdapter(activity).getSelectedPosition()));
        // The result carries MyWalletActivity.RESULT_CODE_WITHDRAW, with the amount under the
        // "withDrawMoney" extra.
        activity.setResult(MyWalletActivity.RESULT_CODE_WITHDRAW, intent);
        WithdrawActivity.getWithdrawMoneyAdapter(activity).setSelectedPosition(-1);
        activity.initLoadingDialog();
        //提现成功更新数据
        WithdrawActivity.getIncomeDetailFragment(activity).refreshData();
        // Page 1 is the income detail fragment that WithdrawResultCallback placed second; false
        // switches to it without animation.
        WithdrawActivity.getViewPager(activity).setCurrentItem(1, false);
    }
}
