/*
 * Feeds a fixed list of fragments to a ViewPager2 through FragmentStateAdapter, with the page
 * count equal to the list size.
 */
package com.rendalio.misu.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rendalio.misu.activity.MainActivity;

import java.util.ArrayList;

/**
 * ViewPager2 pages of the home screen, one fragment per bottom tab, in list order.
 */
public class HomeNavigationAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments;

    public HomeNavigationAdapter(@NonNull MainActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the fragment already stored at that index; positions run from 0 to size minus
        // 1 as set by getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
