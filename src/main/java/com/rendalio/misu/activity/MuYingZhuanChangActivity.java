/*
 * Shows a three-page themed screen: a content ViewPager holds three MuYingZhuanChangFragment pages
 * with the type arguments "1" to "3", and a header ViewPager shows a matching icon for each page.
 * Tapping a header icon moves the header to that page and calls selectTab, which enlarges the
 * chosen icon, shrinks the others and switches the content page. The page-change listener and a
 * task posted 500 ms after setup both receive this activity, and the static helpers expose
 * selectTab and the icon list to them.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.fragment.MuYingZhuanChangFragment;
import com.rendalio.misu.fragmentAdapter.MuYingZhuanChangFragmentAdapter;
import com.rendalio.misu.fragmentAdapter.MuYingZhuangChangHeaderFragmentAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import app.main.core.listener.MuYingPageChangeListener;
import app.main.core.listener.MuYingInitTask;

import java.util.ArrayList;
import java.util.List;

public class MuYingZhuanChangActivity extends BaseActivity {

    public ViewPager viewPager;
    public View statusBarView;
    public ViewPager headerViewPager;
    public MuYingZhuanChangFragmentAdapter fragmentAdapter;
    public List<ImageView> tabIcons;
    public MuYingZhuangChangHeaderFragmentAdapter headerAdapter;

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initView() {
        hideHeader(true);
        statusBarView = findViewById(R.id.statusBarView);
        // The placeholder view is sized by ImmersionBar to the status-bar height, since the
        // default header is hidden.
        ImmersionBar.setStatusBarView(this, statusBarView);
        viewPager = findViewById(R.id.viewPager);
        headerViewPager = findViewById(R.id.viewPagerHeader);
        findViewById(R.id.ivReturnBackMuYing).setOnClickListener(v -> {
            finish();
        });
        //set fragmentAdapter
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Fragment fragment = new MuYingZhuanChangFragment();
            Bundle bundle = new Bundle();
            // Pages 0, 1 and 2 get the type strings "1", "2" and "3".
            bundle.putString("type", (i + 1) + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        fragmentAdapter = new MuYingZhuanChangFragmentAdapter(getSupportFragmentManager(), 1, fragments);
        viewPager.setAdapter(fragmentAdapter);
        List<Integer> icons = new ArrayList<>();
        tabIcons = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int resId = R.drawable.ic_mu_ying_1;
            switch (i) {
                case 0:
                    resId = R.drawable.ic_mu_ying_1;
                    break;
                case 1:
                    resId = R.drawable.ic_mu_ying_2;
                    break;
                case 2:
                    resId = R.drawable.ic_mu_ying_3;
                    break;
            }
            icons.add(resId);
            // Each icon ImageView is created here and shared with the header adapter, so selectTab
            // can scale the same views.
            tabIcons.add(new ImageView(this));
        }
        headerAdapter = new MuYingZhuangChangHeaderFragmentAdapter(this, icons, tabIcons, v -> {
            // The clicked view's tag must hold its page position as an Integer; selectTab then
            // also switches the content page.
            int position = (int) v.getTag();
            headerViewPager.setCurrentItem(position, false);
            selectTab(position);

        });
        headerViewPager.setAdapter(headerAdapter);
        headerViewPager.setOffscreenPageLimit(icons.size());
        headerViewPager.setPageMargin(ConvertUtils.dp2px(10.0F));
        // Content opens on the middle page, index 1.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new MuYingPageChangeListener(this));
        // This repeats the earlier limit, since the icon list also has 3 entries.
        headerViewPager.setOffscreenPageLimit(3);
        viewPager.setOffscreenPageLimit(3);
        viewPager.postDelayed(new MuYingInitTask(this), 500);
    }

    private void selectTab(int position) {
        // The chosen icon animates to full scale and the rest to 0.8. The pivot sits at the bottom
        // edge, and pivotX uses the current scale: a 100 px icon at scale 0.8 gets pivotX 40.
        for (int i = 0; i < tabIcons.size(); i++) {
            ImageView imageView = tabIcons.get(i);
            if (i == position) {
                imageView.animate().scaleX(1.0f).scaleY(1.0f);
                imageView.setSelected(true);
            } else {
                imageView.animate().scaleX(0.8f).scaleY(0.8f);
                imageView.setSelected(false);
            }
            imageView.setPivotY(imageView.getHeight());
            imageView.setPivotX(imageView.getWidth() * imageView.getScaleX() / 2);
        }
        // The content page changes without a smooth-scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mu_ying_zhuan_chang;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MuYingZhuanChangActivity.class);
        context.startActivity(intent);
    }

    public static void invokeSelectTab(MuYingZhuanChangActivity muYingZhuanChangActivity, int position) {
        muYingZhuanChangActivity.selectTab(position);
    }

    /**
     * Returns the live icon list as a raw List, so callers see the same ImageViews that selectTab
     * scales.
     */
    public static List getTabIcons(MuYingZhuanChangActivity muYingZhuanChangActivity) {
        return muYingZhuanChangActivity.tabIcons;
    }
}
