/*
 * Shows four ranking lists (total sales, live, hot sellers and repeat purchases) as tabs over one
 * ViewPager. Every page is the same fragment, told apart by its rankType argument, and the
 * SmartTabLayout takes its tabs from the pager's adapter.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.fragment.PaiHangBangFragment;
import com.rendalio.misu.fragmentAdapter.PaiHangBangFragmentAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PaiHangBangActivity extends BaseActivity {
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;

    public PaiHangBangFragmentAdapter adapter;
    public static void launch(Context context) {
        context.startActivity(new Intent(context, PaiHangBangActivity.class));
    }

    @Override
    public void initView() {
        setHeaderTitle("排行榜");
        tabLayout = findViewById(R.id.stlPaiHangBang);
        viewPager = findViewById(R.id.vpPaiHangBang);
        List<String> titles = new ArrayList<>();
        titles.add("销量总榜");
        titles.add("实时榜单");
        titles.add("热销榜");
        titles.add("复购榜");
        List<Fragment> fragments = new ArrayList<>();
        // rankType is passed as a string, "1" to "4", in the same order as the titles list, so
        // each title and its fragment share an index.
        Fragment xlzbFragment = new PaiHangBangFragment();
        Bundle b1 = new Bundle();
        b1.putString("rankType","1");
        xlzbFragment.setArguments(b1);
        fragments.add(xlzbFragment);

        Fragment ssbdFragment = new PaiHangBangFragment();
        Bundle b2 = new Bundle();
        b2.putString("rankType","2");
        ssbdFragment.setArguments(b2);
        fragments.add(ssbdFragment);

        Fragment hxbFragment = new PaiHangBangFragment();
        Bundle b3 = new Bundle();
        b3.putString("rankType","3");
        hxbFragment.setArguments(b3);
        fragments.add(hxbFragment);

        Fragment fgbFragment = new PaiHangBangFragment();
        Bundle b4 = new Bundle();
        b4.putString("rankType","4");
        fgbFragment.setArguments(b4);
        fragments.add(fgbFragment);

        adapter = new PaiHangBangFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles, fragments);
        viewPager.setAdapter(adapter);
        // All four pages are kept alive as offscreen pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        // This is called after setAdapter because the tab layout builds its tabs from the adapter
        // already on the pager.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pai_hang_bang;
    }
}
