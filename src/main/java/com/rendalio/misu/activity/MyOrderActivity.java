/*
 * Shows the user's orders in four swipeable tabs, each with a custom header that carries a label
 * and an amount taken from the logged-in user. getIntentData stores the requested order type from
 * the launch intent, and initView later reads it to pick the starting page, so that value must be
 * set before initView runs. initView builds the pages, tab headers and dividers, then adds two
 * AppBarLayout offset listeners. The card holding the tabs is kept in cardView, which the static
 * applyCardStyle and getCardView expose to other classes.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.fragment.OrderMyFragment;
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter;

import app.common.base.listener.OrderHeaderOffsetListener;
import app.ui.callback.OrderTabSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单activity
 */
public class MyOrderActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * 初始选中的订单类型
     * 0-全部、2-即将到账、3-已到账、4-无效订单
     */
    public int orderType = 0;
    public ViewpagerFragmentAdapter adapter;
    public View cardView;

    /**
     * Static entry point that lets code outside this class run the private styleCard; it needs
     * cardView, which is only set late in initView.
     */
    public static void applyCardStyle(MyOrderActivity activity, FrameLayout.LayoutParams layoutParams) {
        activity.styleCard(layoutParams);
    }

    /**
     * getIntentData reads the type extra back; values 0, 2, 3 and 4 select a starting tab, and any
     * other value leaves the first tab.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initView() {
        // The shared header is hidden and the layout's own flHeader is filled in instead, with a
        // transparent background and a back button that finishes the activity.
        hideHeader(true);
        setHeaderTitle("我的订单");
        ///自定 统一的Header
        View flHeader = findViewById(R.id.flHeader);
        flHeader.setBackgroundResource(R.color.transparent);
        flHeader.findViewById(R.id.ivHeaderLeft).setOnClickListener((v) -> finish());
        ((TextView) flHeader.findViewById(R.id.tvHeaderTitle)).setText("我的订单");
        ImmersionBar.setStatusBarView(this, findViewById(R.id.llRoot));
        tabLayout = findViewById(R.id.stlOrder);
        viewPager = findViewById(R.id.vpOrder);

        ///初始化Tab
        List<Fragment> fragments = new ArrayList<>();
        // Each page is the same fragment class, told apart only by its "type" argument: -1, 2, 3
        // and 1, in the same order as the tab names below.
        OrderMyFragment myFragment = new OrderMyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", -1);
        myFragment.setArguments(bundle);
        fragments.add(myFragment);
        OrderMyFragment myFragment2 = new OrderMyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        myFragment2.setArguments(bundle2);
        fragments.add(myFragment2);
        OrderMyFragment myFragment3 = new OrderMyFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        myFragment3.setArguments(bundle3);
        fragments.add(myFragment3);
        OrderMyFragment myFragment4 = new OrderMyFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 1);
        myFragment4.setArguments(bundle4);
        fragments.add(myFragment4);

        List<String> tabname = new ArrayList<>();
        tabname.add("全部");
        tabname.add("即将到账");
        tabname.add("已到账");
        tabname.add("无效订单");
        List<String> tabMoney = new ArrayList<>();
        // The first tab shows total money plus rebate, rounded away from zero to two decimals; for
        // example 10.001 and 2 give 12.001, shown as ¥12.01. The other amounts are shown as
        // returned, and the last tab shows a label instead of an amount.
        tabMoney.add("¥"+new BigDecimal(MisuApplication.user.getTotalMoney()).add(new BigDecimal(MisuApplication.user.getRebate())).setScale(2, BigDecimal.ROUND_UP).toString());
        tabMoney.add("¥"+MisuApplication.user.getRebate());
        tabMoney.add("¥"+MisuApplication.user.getTotalMoney());
        tabMoney.add("无效订单");

        adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this, tabname, fragments);
        // The offscreen page limit equals the fragment count, so all four pages stay created while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt only works here because setupWithViewPager has just created one tab per adapter
        // page. Each tab gets an inflated view with its name and amount, and the tab's own
        // background and padding are cleared so the custom view fills it.
        for (int i = 0, size = fragments.size(); i < size; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(this).inflate(R.layout.my_wallet_reback_money_head, null);
            TextView tvTabTitle = tabView.findViewById(R.id.tvBtnStatus);
            tvTabTitle.setText(tabname.get(i));
            TextView tvStatusMoney = tabView.findViewById(R.id.tvStatusMoney);
            tvStatusMoney.setText(tabMoney.get(i));
            tab.view.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            tab.view.setPadding(0, 0, 0, 0);
            tab.setCustomView(tabView);
            // Only the first tab starts in bold, matching the default page 0.
            if (i == 0) {
                tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        tabLayout.addOnTabSelectedListener(new OrderTabSelectedListener(this));

        // The TabLayout's first child is the strip that holds the tab views, so dividers set on it
        // appear between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical_1_dp));
        linearLayout.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.big_divider));

        // Maps the order type to a page index without animation: 4 to 3, 2 to 1, 3 to 2 and 0 to
        // 0; any other value falls through and the pager stays on page 0.
        switch (orderType) {
            case 4:///无效订单<已失效>
                viewPager.setCurrentItem(3, false);
                break;
            case 2:///即将到账
                viewPager.setCurrentItem(1, false);
                break;
            case 3:///已到账
                viewPager.setCurrentItem(2, false);
                break;
            case 0:///全部
                viewPager.setCurrentItem(0, false);
                break;
        }
        //<<<<<<<<<设置滚动监听 达到逐渐改变显示模式的需求
        View header_page = findViewById(R.id.ivBgMyOrderHeader);
        cardView = findViewById(R.id.cvMyOrderTabs);
        // The same LayoutParams object goes to the offset listener, so changes made there apply to
        // the card view's layout.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        AppBarLayout appBarLayout = findViewById(R.id.mAppbarLayout);

        appBarLayout.addOnOffsetChangedListener(new OrderHeaderOffsetListener(this, layoutParams, header_page));
        ///偏移原图
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, i) -> header_page.setTranslationY(i));
    }

    @Override
    public void getIntentData() {
        // Keeps the current value, 0, when the intent has no type extra.
        orderType = getIntent().getIntExtra("type", orderType);
    }

    /**
     * Returns null until initView has found the card view.
     */
    public static View getCardView(MyOrderActivity activity) {
        return activity.cardView;
    }

    /**
     * Margins are raw pixel values; setting the params back on the view makes it lay out again as
     * a full-width card with a rounded white background.
     */
    private void styleCard(FrameLayout.LayoutParams layoutParams) {
        ///调整为圆形矩形
        layoutParams.leftMargin = 30;
        layoutParams.rightMargin = 30;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        cardView.setBackgroundResource(R.drawable.bg_corner_white);
        cardView.setLayoutParams(layoutParams);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_order;
    }
}
