/*
 * Hosts a set of swipeable pages under a fade tab strip, with a countdown view. requestData()
 * fetches the goods list on an IO thread and hands the result, on the main thread, to a
 * CrazyXinTiaoObserver built with this activity. Static helpers let code that holds an instance
 * read the tabs, pager and countdown view, store the start time and pager adapter, and restyle the
 * tabs. Nothing in this class assigns startTime or pagerAdapter itself, so they stay unset until
 * setStartTime and setPagerAdapter are called.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequestCrazyXinTiao;
import com.rendalio.misu.fragmentAdapter.CrazyXinTiaoFragmentAdapter;
import app.net.ApiClient;
import app.ui.listener.CrazyXinTiaoObserver;
import com.rendalio.misu.widget.CrazyXinTiaoCounterTextview;
import com.ogaclejapan.smartfadetablayout.SmartTabLayout;

import com.blankj.utilcode.util.ConvertUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CrazyXinTiaoActivity extends BaseActivity {

    public SmartTabLayout tabLayout;
    public CrazyXinTiaoCounterTextview countDownView;
    public ViewPager viewPager;

    public CrazyXinTiaoFragmentAdapter pagerAdapter;

    public long startTime;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_crazy_xin_tiao;
    }

    @Override
    public void requestData() {
        // The request arguments are fixed at 1 and null, and the observer is given this activity
        // for both of its constructor arguments.
        ApiClient.getInstance().getApiService().getCrazyXinTiaoGoods(new RequestCrazyXinTiao(1, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrazyXinTiaoObserver(this, this));
    }

    @Override
    public void initView() {
        setHeaderTitle("疯狂心跳");

        tabLayout = findViewById(R.id.stlMianDan);
        countDownView = findViewById(R.id.tvCountDownView);
        viewPager = findViewById(R.id.vpCrazyXinTiao);
        // setPageMargin takes pixels, so the gap is whatever ConvertUtils.dp2px returns for 10, not 10 raw
        // pixels.
        viewPager.setPageMargin(ConvertUtils.dp2px(10.0F));
    }

    //更新各个标签的文字样式
    private void updateTabTextStyle(int selectedPosition, int tabCount) {
        for (int i = 0; i < tabCount; i++) {
            // The cast requires every tab up to tabCount to be a TextView.
            TextView tabView = (TextView) tabLayout.getTabAt(i);
            // The selected tab gets 14sp bold and every other tab 13sp regular, so the current tab
            // stands out by both size and weight. For example, with 3 tabs and position 1, tab 1
            // is 14sp bold and tabs 0 and 2 are 13sp.
            if (i == selectedPosition) {
                tabView.setTextSize(14.0F);
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabView.setTextSize(13.0F);
                tabView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    //静态开启方法
    public static void start(Context context){
        // No extras are attached, so every launch starts from the same empty intent and
        // requestData() always sends the same request.
        Intent intent = new Intent(context, CrazyXinTiaoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The value stored here is read back only through getStartTime.
     */
    public static void setStartTime(CrazyXinTiaoActivity activity, long startTime) {
        activity.startTime = startTime;
    }

    public static long getStartTime(CrazyXinTiaoActivity activity) {
        return activity.startTime;
    }

    public static CrazyXinTiaoCounterTextview getCountDownView(CrazyXinTiaoActivity activity) {
        return activity.countDownView;
    }

    public static void setPagerAdapter(CrazyXinTiaoActivity activity, CrazyXinTiaoFragmentAdapter pagerAdapter) {
        activity.pagerAdapter = pagerAdapter;
    }

    public static CrazyXinTiaoFragmentAdapter getPagerAdapter(CrazyXinTiaoActivity activity) {
        return activity.pagerAdapter;
    }

    public static ViewPager getViewPager(CrazyXinTiaoActivity activity) {
        return activity.viewPager;
    }

    public static SmartTabLayout getTabLayout(CrazyXinTiaoActivity activity) {
        return activity.tabLayout;
    }

    /**
     * Gives other code access to the private updateTabTextStyle; tabCount must not exceed the
     * number of tabs actually in tabLayout.
     */
    public static void updateTabStyles(CrazyXinTiaoActivity activity, int selectedPosition, int tabCount) {
        activity.updateTabTextStyle(selectedPosition, tabCount);
    }
}
