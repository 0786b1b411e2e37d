/*
 * Builds the order screen: a tab bar over a pager of four OrderMyWalletFragment pages, each given
 * a different "type" argument. Each tab gets a custom header view showing a title and an amount
 * taken from MisuApplication.user, so that user must be loaded before initView runs. The fragment
 * list, titles and amounts are three parallel lists matched by index, and the tabs are styled only
 * after setupWithViewPager has created them. Tab selection changes go to an
 * OrderTabSelectedListener that receives this fragment.
 */
package com.rendalio.misu.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.SubmitOrderActivity;
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter;

import app.ui.callback.OrderTabSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderFragmentRoot extends BaseFragment {
    /**
     * 需要复写的方法
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_root;
    }

    /**
     * Wires the upload button, then builds the pager pages and decorates the tabs.
     */
    @Override
    public void initView(View rootLayout) {
        uploadOrderNumberButton = rootLayout.findViewById(R.id.tvBtnUploadOrderNumber);
        uploadOrderNumberButton.setOnClickListener(view -> SubmitOrderActivity.Companion.start(requireContext()));

        tabLayout = rootLayout.findViewById(R.id.stlOrder);
        viewPager = rootLayout.findViewById(R.id.vpOrder);
        List<Fragment> fragmentList = new ArrayList<>();

        // The four pages share one class and differ only in the "type" each page reads in
        // getArgumentsData.
        Fragment fragmentAll = new OrderMyWalletFragment();
        Fragment fragmentSubmit = new OrderMyWalletFragment();
        Fragment fragmentSettle = new OrderMyWalletFragment();
        Fragment fragmentInvalid = new OrderMyWalletFragment();

        Bundle bundle = new Bundle();
        // Insertion order sets tab order: index 0 is type -1, then 2, 3 and 1, matching titles and
        // detailContent at the same index.
        bundle.putInt("type", -1);// 全部
        fragmentAll.setArguments(bundle);
        fragmentList.add(fragmentAll);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);// 待返利
        fragmentSubmit.setArguments(bundle1);
        fragmentList.add(fragmentSubmit);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",3); // 已返利
        fragmentSettle.setArguments(bundle2);
        fragmentList.add(fragmentSettle);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 1);// 无效订单
        fragmentInvalid.setArguments(bundle3);
        fragmentList.add(fragmentInvalid);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("即将到账");
        titles.add("已到账");
        titles.add("无效订单");
        List<String> detailContent = new ArrayList<>();
        // Only this first amount is summed and rounded: values 12.30 and 4.505 sum to 16.805, and
        // ROUND_UP (away from zero) gives 16.81, shown as "¥16.81".
        detailContent.add(
                "¥" +
                        new BigDecimal(MisuApplication.user.getTotalMoney())
                                .add(new BigDecimal(MisuApplication.user.getRebate()))
                                .setScale(2, BigDecimal.ROUND_UP).toString());
        // Shown as returned by the user object, without rounding.
        detailContent.add(
                "¥" + MisuApplication.user.getRebate());
        detailContent.add(
                "¥" + MisuApplication.user.getTotalMoney());
        detailContent.add("无效订单");
        // 1 即 BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        pagerAdapter = new ViewpagerFragmentAdapter(getChildFragmentManager(), 1, getActivity(), titles, fragmentList);
        // With the limit equal to the page count (4), the pager keeps every page's fragment
        // created instead of destroying pages away from the current one.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(pagerAdapter);
        //接下来使用TabLayout绑定ViewPager,这样我们的TabLayout也就拥有了主动将标题和ViewPager对应上切换的功能。
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager above, so getTabAt(i) returns the tab for page
        // i and its text comes from titles and detailContent at that index.
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);


            // Inflated without a parent because setCustomView attaches it to the tab afterwards.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(requireContext()).inflate(R.layout.my_wallet_reback_money_head, null);
            TextView tvTitle = view.findViewById(R.id.tvBtnStatus);
            tvTitle.setText(titles.get(i));

            TextView rebackMoney = view.findViewById(R.id.tvStatusMoney);
            rebackMoney.setText(detailContent.get(i));
            //将定义好的布局设置给tab


            tabAt.view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            // Clears the tab's own padding so the custom view fills the tab.
            tabAt.view.setPadding(0, 0, 0, 0);
            tabAt.setCustomView(view);
            // Page 0 is the initially selected page, so only its title starts bold.
            if (i == 0) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        tabLayout.addOnTabSelectedListener(new OrderTabSelectedListener(this));

        // The TabLayout's first child is the LinearLayout holding the tab views, so the divider is
        // drawn between adjacent tabs, inset by the big_divider dimension.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.layout_divider_vertical_1_dp));
        linearLayout.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.big_divider));

    }


    public TextView uploadOrderNumberButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ViewpagerFragmentAdapter pagerAdapter;
}
