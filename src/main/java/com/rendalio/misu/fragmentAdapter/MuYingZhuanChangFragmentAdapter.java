/*
 * FragmentPagerAdapter over a fixed list of page fragments with no tab titles. The count and each
 * page come straight from the list, and behavior is passed through unchanged.
 */
package com.rendalio.misu.fragmentAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MuYingZhuanChangFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public MuYingZhuanChangFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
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
}
