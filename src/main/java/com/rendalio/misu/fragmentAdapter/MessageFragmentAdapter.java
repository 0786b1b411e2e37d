/*
 * FragmentPagerAdapter over fixed lists of page fragments and tab titles; this base class detaches
 * pages it no longer shows instead of destroying them.
 */
package com.rendalio.misu.fragmentAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MessageFragmentAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments;

    public MessageFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments ,List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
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
        // titles needs an entry for every index below fragments.size(). The constructor takes
        // fragments before titles.
        return titles.get(position);
    }
}
