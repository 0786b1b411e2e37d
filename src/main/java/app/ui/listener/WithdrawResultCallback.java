/*
 * Builds the withdraw screen from the first response. It sets up a two-page view pager of rules
 * and income details linked to the tab layout. It also fills the balance and tip, the list of
 * withdraw amounts, and the saved payout account and real name. The pager is built even when the
 * result is null; every other part is skipped then. Finally, focus is moved to the account field
 * half a second later.
 */
package app.ui.listener;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.WithdrawActivity;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.entity.WithdrawResultV2Entity;
import com.rendalio.misu.fragment.WithdrawRuleFragment;
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter;

import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class WithdrawResultCallback extends BaseObserver<WithdrawResultV2Entity> {
    public final WithdrawActivity activity;

    public WithdrawResultCallback(WithdrawActivity activity, Context context) {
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
        List<Fragment> fragmentList = new ArrayList<>();
        Fragment withdrawRuleFragment = new WithdrawRuleFragment();
        Bundle withdrawRuleBundle = new Bundle();
        // When the result is null, the rule fragment gets a null "rule" argument.
        withdrawRuleBundle.putString("rule", bean.getResult() != null ? bean.getResult().getTransferRule() : null);
        withdrawRuleFragment.setArguments(withdrawRuleBundle);
        fragmentList.add(withdrawRuleFragment);
        // The activity's own income detail fragment sits at index 1; WithdrawSuccessCallback later
        // refreshes it and switches to this page.
        fragmentList.add(WithdrawActivity.getIncomeDetailFragment(activity));

        // Titles pair with fragments by index: withdraw rules first, then income and expense
        // details.
        List<String> titleList = new ArrayList<>();
        titleList.add("提现规则");
        titleList.add("收支明细");
        WithdrawActivity.setViewPagerAdapter(activity, new ViewpagerFragmentAdapter(activity.getSupportFragmentManager(),
                1, activity, titleList, fragmentList));
        // The adapter is set on the view pager before the tab layout is bound to that pager.
        WithdrawActivity.getViewPager(activity).setAdapter(WithdrawActivity.getViewPagerAdapter(activity));
        WithdrawActivity.getTabLayout(activity).setViewPager(WithdrawActivity.getViewPager(activity));
        if (bean.getResult() != null) {
            WithdrawActivity.getNowMoney(activity).setText(String.format(
                    activity.getString(R.string.now_money),
                            bean.getResult().getSurplus()));
            WithdrawActivity.setBalance(activity, bean.getResult().getSurplus());
            WithdrawActivity.getTipText(activity).setText(bean.getResult().getDescribe());
        }
        /**处理提现信息**/
        if (bean.getResult() != null && bean.getResult().getCashList() != null) {
            // The shared amount list is cleared and refilled in place, then the withdraw adapter
            // is notified.
            WithdrawActivity.getAmountList(activity).clear();
            WithdrawActivity.getAmountList(activity).addAll(bean.getResult().getCashList());
            WithdrawActivity.getWithdrawMoneyAdapter(activity).notifyDataSetChanged();
        }
        if (bean.getResult() != null) {
            MineEntity.UserBean userBean = bean.getResult().getUserInfo();
            if (userBean != null) {
                WithdrawActivity.getAliAccount(activity).setText(userBean.getAlipayAccount());
                WithdrawActivity.getUserRealName(activity).setText(userBean.getRealName());
                // Each cursor is placed at the end of its field's text.
                WithdrawActivity.getAliAccount(activity).setSelection(userBean.getAlipayAccount().length());
                WithdrawActivity.getUserRealName(activity).setSelection(userBean.getRealName().length());
            }
        }

        // Focus on the account field is requested 500 ms after this callback runs.
        WithdrawActivity.getAliAccount(activity).postDelayed(() ->
                WithdrawActivity.getAliAccount(activity).requestFocus(), 500);
    }
}
