/*
 * Shows one category's goods as tabbed pages with pull-to-refresh. start() puts the category id in
 * the launch Intent, and getIntentData() reads it back. requestData() then asks the API for that
 * category's goods on an IO thread and hands the result to a CategoryTabsCallback on the main
 * thread. A pull-down refresh is passed to whichever fragment page is current, and tab changes
 * reach updateTabTextStyle through a TabPageChangeListener given this activity.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragmentAdapter.CategoryDetailFragmentAdapter;
import com.rendalio.misu.widget.NoScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.net.ApiClient;
import com.rendalio.misu.entity.RequestCategoryGoods;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.callback.CategoryTabsCallback;

import java.util.List;

public class CategroyDetailActivity extends BaseActivity implements OnRefreshListener {

    public SmartRefreshLayout refreshLayout;
    public ImageView logoView;
    public SmartTabLayout tabLayout;
    public NoScrollViewPager viewPager;

    public CategoryDetailFragmentAdapter pagerAdapter;

    public String catId;

    public List<Fragment> fragments;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_categrory_detail;
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        setHeaderTitleColor(R.color.black);
        setHeaderBackgroundResource(R.color.white);
        setLeftIconColor(R.color.black);

        refreshLayout = findViewById(R.id.srfRefreshLayout);
        // Only pull-down refresh is used; load-more is switched off on the layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        logoView = findViewById(R.id.ivCategoryLogo);
        tabLayout = findViewById(R.id.smartTabLayout);
        viewPager = findViewById(R.id.vpCategoryDetail);

        tabLayout.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void getIntentData() {
        // This is null when the activity is launched without a "catId" extra, because
        // getStringExtra returns null for a missing key; start() always supplies one.
        catId = getIntent().getStringExtra("catId");
    }

    @Override
    public void requestData() {
        // The request carries catId, an empty string and 1, and the callback receives this
        // activity as its target.
        ApiClient.getInstance().getApiService().getCategoryGoods(new RequestCategoryGoods(catId, "", 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryTabsCallback(this));
    }

    //更新各个标签的文字样式
    void updateTabTextStyle(int selectedPosition, int tabCount) {
        for (int i = 0; i < tabCount; i++) {
            // Each tab view is cast to TextView, so every tab up to tabCount must be one; a
            // tabCount larger than the real number of tabs would fail here.
            TextView tabView = (TextView) tabLayout.getTabAt(i);
            // The selected tab is drawn bold and the rest regular, and all of them keep 14sp,
            // since setTextSize(float) is in sp.
            if (i == selectedPosition) {
                tabView.setTextSize(14.0F);
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabView.setTextSize(14.0F);
                tabView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public static void start(Context context, String catId){
        Intent intent = new Intent(context, CategroyDetailActivity.class);
        intent.putExtra("catId", catId);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // pagerAdapter must be set before the first pull-down, and every page it returns must be a
        // BaseFragment, since the item is cast and refreshData() is called on it directly.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        fragment.refreshData();
    }
}
