/*
 * FragmentPagerAdapter over teaching pages that attaches each page's copy label and image resource
 * as arguments in getItem. The keys "copyTip" and "teachingResource" are the ones
 * TeachingFragment.getArgumentsData reads, so renaming one side breaks the other. titles,
 * teachingResources and copyTips are parallel to fragments by index.
 */
package com.rendalio.misu.fragmentAdapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rendalio.misu.fragment.BaseFragment;

import java.util.List;

public class TeachingFragmentAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public List<String> titles;
    public List<Integer> teachingResources;
    public List<String> copyTips;

    public TeachingFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> fragments , List<String> titles, List<Integer> teachingResources, List<String> copyTips) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
        this.teachingResources = teachingResources;
        this.copyTips = copyTips;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("copyTip",copyTips.get(position));
        // The Integer is unboxed here, so a null entry in teachingResources throws
        // NullPointerException.
        bundle.putInt("teachingResource",teachingResources.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
