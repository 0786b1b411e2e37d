/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, answering count,
 * page and title from the lists passed in. Both lists are held by reference, not copied, and the
 * two subclasses only forward their arguments here.
 */
package com.rendalio.misu.fragmentAdapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the given fragments with the given tab titles, read by the same index; titles must be
 * as long as fragments.
 */
public class ViewpagerFragmentAdapter extends FragmentPagerAdapter {
    public Context context;
    public List<String> titles;
    public List<? extends Fragment> fragments;

    public ViewpagerFragmentAdapter(@NonNull FragmentManager fm, int behavior, Context context, List<String> titles, List<? extends Fragment> fragments) {
        super(fm, behavior);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count follows fragments alone, so every position below it must also exist in titles
        // for getPageTitle to answer.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
