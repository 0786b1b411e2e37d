/*
 * FragmentPagerAdapter over fixed lists of page fragments and tab titles; the count comes from
 * fragments.
 */
package com.rendalio.misu.fragmentAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PaiHangBangFragmentAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments;

    public PaiHangBangFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<String> titles, List<Fragment> fragments) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must cover every fragment index. This constructor takes titles before fragments,
        // the reverse of the message pager adapter.
        return titles.get(position);
    }
}
