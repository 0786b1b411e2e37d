/*
 * Lets the user withdraw balance to an account. It fetches the withdrawable balance through
 * surplusTransfer, shows selectable amounts in a three-column grid, and, when the withdraw button
 * is tapped, checks phone binding, the selected amount, the balance and the account fields before
 * posting withdrawAli. Each network response goes to a callback object built with this activity.
 * The public fields, plus the static getters and setters, give such code access to the amount
 * list, adapter, text views, balance and pager state. balance stays null until setBalance is
 * called, and the button will not submit while it is null.
 */
package com.rendalio.misu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.WithdrawMoneyAdapter;
import com.rendalio.misu.entity.RequestOnUserWithdrawAli;
import com.rendalio.misu.entity.SignInfo;
import com.rendalio.misu.fragment.IncomeDetailFragment;
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter;
import com.rendalio.misu.widget.DividerItemNoFootDecoration;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import com.blankj.utilcode.util.ToastUtils;
import app.ui.listener.WithdrawItemClickListener;
import app.ui.listener.WithdrawResultCallback;
import app.ui.listener.WithdrawSuccessCallback;
import app.ui.listener.WithdrawBalanceCallback;
import app.net.ApiClient;
import app.util.AnalyticsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts empty, and this same list instance is handed to withdrawMoneyAdapter, so onClick
     * reads amounts from whatever this list holds at tap time.
     */
    public List<String> amountList = new ArrayList<>();

    public TextView btnWithdraw;
    public RecyclerView moneyList;
    public WithdrawMoneyAdapter withdrawMoneyAdapter;

    public EditText aliAccount;
    public EditText userRealName;
    public EditText inputMoney;
    public TextView nowMoney;
    public TextView tipText;

    /**
     * Balance kept as a string and parsed with Float.valueOf only when the button is tapped; null
     * means it has not been received yet, and onClick then blocks submission.
     */
    public String balance;

    public RadioButton weChatRadio;
    public RadioButton alipayRadio;

    public IncomeDetailFragment incomeDetailFragment;
    public ViewpagerFragmentAdapter viewPagerAdapter;

    public SmartTabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * Records the analytics event before launching, and starts the screen for a result, so the
     * caller's requestCode identifies the return.
     */
    public static void startActivity(Activity context, int requestCode) {
        AnalyticsTracker.INSTANCE.trackWithdrawableCash();
        context.startActivityForResult(new Intent(context, WithdrawActivity.class), requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void requestData() {
        // Sends the same surplusTransfer request as initLoadingDialog, but hands the response to
        // WithdrawResultCallback.
        ApiClient.getInstance().getApiService()
                .surplusTransfer(new SignInfo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawResultCallback(this, this));
        // Clears the inherited firstIn flag once the balance request has been sent.
        firstIn = false;
    }

    /**
     * Sends the same surplusTransfer request as requestData, but hands the response to
     * WithdrawBalanceCallback.
     */
    public void initLoadingDialog() {
        ApiClient.getInstance().getApiService()
                .surplusTransfer(new SignInfo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawBalanceCallback(this, this));
        firstIn = false;
    }

    @Override
    public void initView() {
        setHeaderTitle("提现金额");

        btnWithdraw = findViewById(R.id.tvBtnWithdraw);
        btnWithdraw.setOnClickListener(this);

        /*
         * 提现金额列表
         */
        moneyList = findViewById(R.id.rvWithdrawMoney);
        // Three columns, so for example six amounts fill two rows.
        moneyList.setLayoutManager(new GridLayoutManager(this, 3));
        withdrawMoneyAdapter = new WithdrawMoneyAdapter(this, amountList);
        moneyList.setAdapter(withdrawMoneyAdapter);
        // Preselects the first cell even though amountList may still be empty, so a later tap on
        // the button reads index 0 unless the user picks another cell.
        withdrawMoneyAdapter.setSelectedPosition(0);
        // Two decorations that differ only in the int argument, each given the same transparent
        // divider drawable, so they add spacing rather than visible lines.
        DividerItemNoFootDecoration horizontalDecoration = new DividerItemNoFootDecoration(this, 0);
        Drawable horizontalDrawable = ContextCompat.getDrawable(this, R.drawable.divider_recyclerview_normal_transparent);
        horizontalDecoration.setDrawable(horizontalDrawable);
        moneyList.addItemDecoration(horizontalDecoration);
        DividerItemNoFootDecoration verticalDecoration = new DividerItemNoFootDecoration(this, 1);
        Drawable verticalDrawable = ContextCompat.getDrawable(this, R.drawable.divider_recyclerview_normal_transparent);
        verticalDecoration.setDrawable(verticalDrawable);
        moneyList.addItemDecoration(verticalDecoration);
        // The listener gets this activity, which is how cell taps reach the adapter and fields
        // exposed below.
        withdrawMoneyAdapter.setOnItemClickListener(new WithdrawItemClickListener(this));

        /*
         * 提现支付宝信息 姓名,账户等
         */
        aliAccount = findViewById(R.id.etAliAccount);
        userRealName = findViewById(R.id.etUserRealName);

        /*
         * 自定义提现金额
         */
        inputMoney = findViewById(R.id.etInputWithdrawMoney);

        /*
         * 余额
         */
        nowMoney = findViewById(R.id.tvNowMoney);

        /*
         * 提现规则 提示
         */
        tipText = findViewById(R.id.tvWithdrawTip);

        /*
         * 微信支付按钮
         */
        weChatRadio = findViewById(R.id.rbWeChat);
        weChatRadio.setOnClickListener(this);
        /*
         * 支付宝支付按钮
         */
        alipayRadio = findViewById(R.id.alipay);
        alipayRadio.setOnClickListener(this);

        tabLayout = findViewById(R.id.stlWithdraw);
        viewPager = findViewById(R.id.vpWithdraw);

        // Only created here; no pager adapter is built or attached in this method, and
        // setViewPagerAdapter is how one gets stored.
        incomeDetailFragment = new IncomeDetailFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnWithdraw:
                // A negative position is treated as "nothing selected" by the checks below.
                int position = withdrawMoneyAdapter.getSelectedPosition();
                // The checks run in a fixed order and stop at the first failure: an empty mobile
                // or the literal "0" counts as unbound and sends the user to bind a phone before
                // any amount or balance check.
                if (TextUtils.isEmpty(MisuApplication.user.getMobile()) || MisuApplication.user.getMobile().equals("0")) {
                    ToastUtils.showLong("提现请先绑定手机");
                    BindPhoneActivity.startActivity(this);
                } else if (position < 0) {
                    ToastUtils.showLong("请选择要提现的金额");
                } else if (balance == null) {
                    ToastUtils.showLong("余额获取中,请稍后再试");
                } else if (Float.valueOf(amountList.get(position)) > Float.valueOf(balance)) {
                    ToastUtils.showLong("余额不足");
                } else {
                    // Account and real name are read only after the amount checks pass, and an
                    // empty value returns early with a toast.
                    String aliAccountStr = aliAccount.getText().toString();
                    if (TextUtils.isEmpty(aliAccountStr)) {
                        ToastUtils.showLong("请输入要提现的支付宝账号");
                        return;
                    }
                    String realNameStr = userRealName.getText().toString();
                    if (TextUtils.isEmpty(realNameStr)) {
                        ToastUtils.showLong("请输入要提现的支付宝账号的真实姓名");
                        return;
                    }
                    // Sends the selected grid index as text, not the amount itself: tapping the
                    // third cell sends "2".
                    submitWithdraw(position + "", aliAccountStr, realNameStr);
                }
                break;
            // Tapping the WeChat option does nothing here.
            case R.id.rbWeChat:
                break;
            // Tapping the Alipay option only shows a not-yet-open toast and does not change what
            // submitWithdraw sends.
            case R.id.alipay:
                ToastUtils.showLong("暂未开放,敬请期待");
                break;
        }
    }

    /**
     * Posts the withdrawal on an IO thread and delivers the result to WithdrawSuccessCallback on
     * the main thread; nothing here stops repeated taps from sending repeated requests.
     */
    private void submitWithdraw(String payType,String account,String realName) {
        ApiClient.getInstance().getApiService()
                .withdrawAli(new RequestOnUserWithdrawAli(payType,account,realName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawSuccessCallback(this, this));
    }

    /**
     * Static accessors give code that holds an instance access to the fields listed in the
     * overview; they return the live objects, so changes made through them affect this screen
     * directly.
     */
    public static List<String> getAmountList(WithdrawActivity activity) {
        return activity.amountList;
    }

    public static WithdrawMoneyAdapter getWithdrawMoneyAdapter(WithdrawActivity activity) {
        return activity.withdrawMoneyAdapter;
    }

    public static EditText getAliAccount(WithdrawActivity activity) {
        return activity.aliAccount;
    }

    public static EditText getUserRealName(WithdrawActivity activity) {
        return activity.userRealName;
    }

    public static TextView getNowMoney(WithdrawActivity activity) {
        return activity.nowMoney;
    }

    public static TextView getTipText(WithdrawActivity activity) {
        return activity.tipText;
    }

    /**
     * The only setter for balance here; until it runs, the withdraw button stops at the
     * balance-pending toast.
     */
    public static void setBalance(WithdrawActivity activity, String balance) {
        activity.balance = balance;
    }

    public static IncomeDetailFragment getIncomeDetailFragment(WithdrawActivity activity) {
        return activity.incomeDetailFragment;
    }

    public static ViewpagerFragmentAdapter getViewPagerAdapter(WithdrawActivity activity) {
        return activity.viewPagerAdapter;
    }

    /**
     * Stores the pager adapter only; attaching it to viewPager or tabLayout is not done in this
     * method.
     */
    public static void setViewPagerAdapter(WithdrawActivity activity, ViewpagerFragmentAdapter viewPagerAdapter) {
        activity.viewPagerAdapter = viewPagerAdapter;
    }

    public static ViewPager getViewPager(WithdrawActivity activity) {
        return activity.viewPager;
    }

    public static SmartTabLayout getTabLayout(WithdrawActivity activity) {
        return activity.tabLayout;
    }
}
