/*
 * Shows seasonal best sellers as tabs over a ViewPager. initView only sets the title and finds the
 * tab layout and pager. requestData asks the server for the season hot sales and hands the
 * response to SeasonHotDataCallback with this activity. The adapter field is only filled through
 * the static setAdapter, so the pages appear once that is called.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequestGetSeasonHotSales;
import com.rendalio.misu.fragmentAdapter.SeasonHotFragmentAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.ui.listener.SeasonHotDataCallback;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SeasonHotActivity extends BaseActivity {
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;

    public SeasonHotFragmentAdapter adapter;

    public static SeasonHotFragmentAdapter getAdapter(SeasonHotActivity activity) {
        return activity.adapter;
    }

    public static ViewPager getViewPager(SeasonHotActivity activity) {
        return activity.viewPager;
    }

    public static SmartTabLayout getTabLayout(SeasonHotActivity activity) {
        return activity.tabLayout;
    }

    public static SeasonHotFragmentAdapter setAdapter(SeasonHotActivity activity, SeasonHotFragmentAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SeasonHotActivity.class));
    }

    @Override
    public void requestData() {
        // The request is built with 1 as its first argument and every other argument null; unlike
        // SearchActivity, this method does not call the base requestData.
        RequestGetSeasonHotSales requestGetSeasonHotSales = new RequestGetSeasonHotSales(1, null, null, null, null);
        ApiClient.getInstance().getApiService().getSeasonHotSales(requestGetSeasonHotSales)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SeasonHotDataCallback(this, this));
    }

    @Override
    public void initView() {
        setHeaderTitle("当季热购");
        tabLayout = findViewById(R.id.smartTabLayout);
        viewPager = findViewById(R.id.vpSeasonHot);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_season_hot;
    }
}
