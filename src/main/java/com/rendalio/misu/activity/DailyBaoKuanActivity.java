/*
 * Daily list screen: initView sets the header title and finds the tab strip and pager in the
 * layout named by getContentLayoutId, and requestData fetches the list and hands the response to
 * DailyBaoKuanCallback.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequsetDailyBaoKuan;
import com.rendalio.misu.fragmentAdapter.JingXuanCategoryFragmentAdapter;
import com.ogaclejapan.smartfadetablayout.SmartTabLayout;

import app.shared.core.callback.DailyBaoKuanCallback;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Daily list screen. requestData sends one fixed request, and DailyBaoKuanCallback receives this
 * activity as both of its arguments.
 */
public class DailyBaoKuanActivity  extends BaseActivity {
    /**
     * launch adds no extras, so this screen reads nothing from its Intent.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DailyBaoKuanActivity.class));
    }
    //TabLayout
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    //Fragment适配器
    public JingXuanCategoryFragmentAdapter fragmentAdapter;

    @Override
    public void requestData() {
        RequsetDailyBaoKuan requset = new RequsetDailyBaoKuan(1, null);
        // subscribeOn runs the network call on an IO thread, and observeOn delivers the result on
        // the main thread, where the callback may touch views.
        ApiClient.getInstance().getApiService().getDailyBaoKuan(requset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DailyBaoKuanCallback(this, this));
    }

    @Override
    public void initView() {
        setHeaderTitle("每日爆款");

        tabLayout = findViewById(R.id.smartTabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_daily_bao_kuan;
    }
}
