/*
 * Shows the savings tutorial as five swipeable TeachingFragment pages under a SmartTabLayout.
 * initView records an analytics event and builds the fragment, title, tip and icon lists, whose
 * entries line up by index, then hands them to TeachingFragmentAdapter. Page changes go to
 * TeachingPageListener, which reaches the private tab-styling code through the static helpers at
 * the end.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.TeachingFragment;
import com.rendalio.misu.fragmentAdapter.TeachingFragmentAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.ui.listener.TeachingPageListener;
import app.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 省钱教程
 */
public class TeachingActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TeachingActivity.class);
        context.startActivity(intent);
    }

    public int currentPage = 0;
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public TeachingFragmentAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_teaching;
    }

    @Override
    public void initView() {
        AnalyticsTracker.INSTANCE.trackSaveMoneyTutorial();
        setHeaderTitle("省钱教程");
        tabLayout = findViewById(R.id.smartTabLayout);
        viewPager = findViewById(R.id.vpTeaching);

        // The loop count and the three lists below must agree: five fragments match five titles,
        // tips and icons, so adding a tab means extending all four.
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            fragments.add(new TeachingFragment());
        }
        List<String> titleList = new ArrayList<>();
        titleList.add("全网");
        titleList.add("淘宝");
        titleList.add("京东");
        titleList.add("拼多多");
        titleList.add("唯品会");

        List<String> tips = new ArrayList<>();
        tips.add("全网比价");
        tips.add("淘宝省钱");
        tips.add("京东省钱");
        tips.add("拼多多省钱");
        tips.add("唯品会省钱");

        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.ic_teaching_quan_wang);
        icons.add(R.drawable.ic_teaching_tao_bao);
        icons.add(R.drawable.ic_teaching_jing_dong);
        icons.add(R.drawable.ic_teaching_pin_duo_duo);
        icons.add(R.drawable.ic_teaching_wei_pin_hui);

        pagerAdapter = new TeachingFragmentAdapter(getSupportFragmentManager(), 1, fragments, tips, icons, titleList);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new TeachingPageListener(this));
        // Bolds the first tab at start, since the pager opens on page 0 and ViewPager fires no
        // page-selected event for the initial page.
        updateTabTypeface(0);
    }

    // 选中的标签加粗，其余恢复常规字体
    private void updateTabTypeface(int position) {
        // Casts each tab view to TextView, so this depends on SmartTabLayout's default text tabs;
        // a custom tab view would throw ClassCastException. Example: position 2 bolds the third
        // tab and resets the other four.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView v = (TextView) tabLayout.getTabAt(i);
            if (i == position) {
                v.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                v.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Static so TeachingPageListener can set the field through the activity it was given.
     */
    public static void setCurrentPage(TeachingActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    /**
     * Gives outside callers access to the private updateTabTypeface.
     */
    public static void updateTabStyle(TeachingActivity activity, int position) {
        activity.updateTabTypeface(position);
    }
}
