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
import com.rendalio.misu.widget.CrazyXinTiaoCounterTextview;
import com.ogaclejapan.smartfadetablayout.SmartTabLayout;

import f.b.a.b.F;

import g.a.a.b.b_2;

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
        // Builds the request from 1 and null. The observer gets this activity in both arguments.
        ApiClient.getInstance().getApi().getCrazyXinTiao(new RequestCrazyXinTiao(1, null))
                .c(g.a.m.b_2.b())
                .a(b_2.a())
                .a(new CrazyXinTiaoObserver(this, this));
    }

    @Override
    public void initView() {
        setHeaderTitle("疯狂心跳");

        tabLayout = findViewById(R.id.stlMianDan);
        countDownView = findViewById(R.id.tvCountDownView);
        viewPager = findViewById(R.id.vpCrazyXinTiao);
        // setPageMargin takes pixels, so the gap is whatever F.a returns for 10, not 10 raw
        // pixels.
        viewPager.setPageMargin(F.a(10.0F));
    }

    //更新各个标签的文字样式
    private void updateTabTextStyle(int selectedPosition, int tabCount) {
        // The selected tab is 14 and bold and all others are 13 and regular, so only one tab
        // stands out at a time.
        for (int i = 0; i < tabCount; i++) {
            TextView tabView = (TextView) tabLayout.a(i);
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
        Intent intent = new Intent(context, CrazyXinTiaoActivity.class);
        context.startActivity(intent);
    }
}
