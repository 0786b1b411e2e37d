/*
 * Builds the frame of the MianDan play screen. It finds the tab strip, pager, rule button and
 * countdown view, sets the title and a page margin, and requests sign info, whose result goes on
 * the main thread to a SignInfoCallback given this fragment. No method here fills the pager or the
 * tabs. Those views are exposed through static getters. applyTabStyle lets code holding a fragment
 * restyle the tabs for a selected position.
 */
package com.rendalio.misu.fragment;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.SignInfo;
import com.rendalio.misu.widget.MianDanCounterTextview;
import com.ogaclejapan.smartfadetablayout.SmartTabLayout;

import com.blankj.utilcode.util.ConvertUtils;
import app.common.core.dialog.RuleDialog;
import app.common.core.listener.SignInfoCallback;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PlayMianDanRootFragment extends BaseFragment implements View.OnClickListener {

    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView ruleButton;
    public MianDanCounterTextview leftTimeView;

    // Static accessors to the fragment's state
    public static MianDanCounterTextview getLeftTimeView(PlayMianDanRootFragment fragment) {
        return fragment.leftTimeView;
    }

    public static ViewPager getViewPager(PlayMianDanRootFragment fragment) {
        return fragment.viewPager;
    }

    public static SmartTabLayout getTabLayout(PlayMianDanRootFragment fragment) {
        return fragment.tabLayout;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_mian_dan_root;
    }

    @Override
    public void requestData() {
        // The request body is a newly constructed SignInfo with no fields set here.
        ApiClient.getInstance().getApiService().getSignInfo(new SignInfo()).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SignInfoCallback(this, getActivity(),this));
    }

    @Override
    public void initView(View root) {
        this.tabLayout = root.findViewById(R.id.stlMianDan);
        this.ruleButton=root.findViewById(R.id.tvBtnRule);
        ruleButton.setOnClickListener(this);
        this.viewPager = root.findViewById(R.id.vpMianDan);
        this.leftTimeView=root.findViewById(R.id.tvMianDanLeftTime);
        // 10 dp is converted to pixels, so the gap between pages keeps the same physical size on
        // any screen density.
        viewPager.setPageMargin(ConvertUtils.dp2px(10f));
        setTitle("玩赚免单");
    }

    /**
     * Static bridge to the private updateTabStyle, so code holding the fragment can restyle the
     * tabs after the selection changes.
     */
    public static void applyTabStyle(PlayMianDanRootFragment fragment, int position, int tabCount) {
        fragment.updateTabStyle(position, tabCount);
    }

    // Bolds and enlarges the selected tab, resets the others
    private void updateTabStyle(int position, int count) {
        // Each tab view is cast to TextView, so every tab up to count has to be one. With position
        // 1 and count 3, tab 1 becomes 14sp bold, and tabs 0 and 2 become 13sp regular.
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) tabLayout.getTabAt(i);
            if (i == position) {
                textView.setTextSize(14f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextSize(13f);
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBtnRule) {
            // A new RuleDialog is built on every tap.
            new RuleDialog(getActivity()).show();
        }
    }
}
