/*
 * Shows the user's wallet: the withdrawable, pending and total amounts from the shared user
 * object, plus two pages for own orders and platform rewards, switched by two text tabs.
 * getIntentData copies the user and the starting tab index, and initView reads both, so
 * getIntentData must run first. Withdrawal opens WithdrawActivity for a result, and
 * onActivityResult lowers the displayed withdrawable amount by the amount sent back, without
 * reloading the user.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.fragment.OrderFragmentRoot;
import com.rendalio.misu.fragment.OrderPlatformRewardFragment;
import com.rendalio.misu.fragmentAdapter.MessageFragmentAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包activity
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 用于选定index
     * 0-我的订单
     * 1-平台奖励
     */
    public int tabIndex = 0;
    /**
     * These request and result codes must match what WithdrawActivity receives and sets, or
     * onActivityResult ignores the reply.
     */
    public static final int REQUEST_CODE_WITHDRAW = 9;///提现申请单
    public static final int RESULT_CODE_WITHDRAW = 16;///提现申请单
    public TextView pendingRebateText;// 即将到账
    public TextView totalRebateText;//累计到账
    public TextView withdrawButton;//提现
    public TextView myRewardTab;//我的订单
    public TextView platformRewardTab;//平台奖励
    public ViewPager viewPager;//viewpager
    public TextView canWithdrawText;
    public MineEntity.UserBean userBean;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    /**
     * An index of 1 opens on the platform reward page; any other value stays on the first page.
     */
    public static void startActivity(Context context, int tabIndex) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("index", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initView() {
        setHeaderTitle("我的钱包");
        setHeaderTitleBackgoundResource(R.drawable.bg_wallet_head);
        // The right-hand header text opens the rebate rules page in a web view.
        setRightText2("返现规则", (view) -> WebviewActivity.launchWebview(this, "http://v7api.shop.example/wap/recurrenceRule/", ""));
        // A view with the same background as the header is given to ImmersionBar as the status bar
        // view and inserted as the first child of the content root, so the header background also
        // shows behind the status bar.
        View view = new View(this);
        view.setBackgroundResource(R.drawable.bg_wallet_head);
        ImmersionBar.setStatusBarView(this, view);
        ViewGroup contentView = (ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        contentView.addView(view, 0);

        canWithdrawText = findViewById(R.id.tvCanWithdraw);
        withdrawButton = findViewById(R.id.tvWithdraw);
        withdrawButton.setOnClickListener(this);
        myRewardTab = (TextView) findViewById(R.id.tvBtnMyReward);
        myRewardTab.setOnClickListener(this);
        platformRewardTab = (TextView) findViewById(R.id.tvBtnPlatformReward);
        platformRewardTab.setOnClickListener(this);
        // The two tabs are plain TextViews whose selected state marks the current page; onClick
        // keeps exactly one of them selected.
        myRewardTab.setSelected(true);

        pendingRebateText = (TextView) findViewById(R.id.tvJiJiangDaoZhang);
        totalRebateText = (TextView) findViewById(R.id.tvLeiJiDaoZhang);
        // 设置初始值
        canWithdrawText.setText(userBean.getMoney());
        pendingRebateText.setText(userBean.getRebate());
        totalRebateText.setText(userBean.getTotalMoney());

        viewPager = (ViewPager) findViewById(R.id.vpWallet);
        List<Fragment> fragments = new ArrayList<>();
        OrderFragmentRoot orderFragmentRoot = new OrderFragmentRoot();
        Bundle bundle = new Bundle();
        orderFragmentRoot.setArguments(bundle);
        fragments.add(orderFragmentRoot);
        OrderPlatformRewardFragment platformRewardFragment = new OrderPlatformRewardFragment();
        fragments.add(platformRewardFragment);
        List<String> titles = new ArrayList<>();
        titles.add("我的订单");
        titles.add("平台奖励");
        MessageFragmentAdapter adapter = new MessageFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        viewPager.setAdapter(adapter);

        // Only index 1 changes the page; the first tab is already selected above.
        if (tabIndex == 1) {
            platformRewardTab.setSelected(true);
            myRewardTab.setSelected(false);
            viewPager.setCurrentItem(tabIndex, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The displayed withdrawable text is read back and reduced; for example 100.50 minus 30
        // gives 70.5 after stripTrailingZeros and 70.50 after setScale. new BigDecimal throws
        // NumberFormatException if either string is not a plain number.
        if (requestCode == REQUEST_CODE_WITHDRAW && resultCode == RESULT_CODE_WITHDRAW) {
            ///提现成功后回到此处
            if (data != null) {
                String withDrawMoney = data.getStringExtra("withDrawMoney");
                if (!TextUtils.isEmpty(withDrawMoney)) {
                    BigDecimal bigDecimal = new BigDecimal(canWithdrawText.getText().toString()).subtract(new BigDecimal(withDrawMoney)).stripTrailingZeros().setScale(2, BigDecimal.ROUND_HALF_UP);
                    canWithdrawText.setText(bigDecimal.toPlainString());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tab clicks switch pages without animation; the withdraw click passes
        // REQUEST_CODE_WITHDRAW so its result comes back to onActivityResult.
        switch (view.getId()) {
            //提现
            case R.id.tvWithdraw:
                WithdrawActivity.startActivity(this, REQUEST_CODE_WITHDRAW);
                break;
            //我的奖励
            case R.id.tvBtnMyReward:
                myRewardTab.setSelected(true);
                platformRewardTab.setSelected(false);
                viewPager.setCurrentItem(0, false);
                break;
            //平台奖励
            case R.id.tvBtnPlatformReward:
                myRewardTab.setSelected(false);
                platformRewardTab.setSelected(true);
                viewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void getIntentData() {
        userBean = MisuApplication.user;
        // Keeps 0 when the intent has no index extra.
        tabIndex = getIntent().getIntExtra("index", tabIndex);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_wallet;
    }
}
