/*
 * Pager adapter over a fixed list of CrazyXinTiaoFragment pages. Both the count and each page come
 * straight from that list, and behavior is passed through to the base adapter.
 */
package com.rendalio.misu.fragmentAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rendalio.misu.fragment.CrazyXinTiaoFragment;

import java.util.List;

public class CrazyXinTiaoFragmentAdapter extends FragmentStatePagerAdapter {
    public List<CrazyXinTiaoFragment> fragments;

    public CrazyXinTiaoFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<CrazyXinTiaoFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is whatever the page fragment's initLoadingDialog returns, so each page
        // supplies its own title through that method.
        return fragments.get(position).initLoadingDialog();
    }

    @Override
    public CrazyXinTiaoFragment getItem(int position) {
        return fragments.get(position);
    }
}
