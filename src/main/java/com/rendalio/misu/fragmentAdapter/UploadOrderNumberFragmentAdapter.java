/*
 * FragmentPagerAdapter that passes each page an int search type and an int tip through arguments
 * set in getItem, and takes tab titles from titles. searchTypes, titles and tips are parallel to
 * fragments by index. The constructor takes them in the order fragments, searchTypes, titles,
 * tips.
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

public class UploadOrderNumberFragmentAdapter extends FragmentPagerAdapter {
    public List<Integer> searchTypes;
    public List<String> titles;
    public List<Integer> tips;
    public List<BaseFragment> fragments;

    public UploadOrderNumberFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> fragments ,List<Integer> searchTypes , List<String> titles, List<Integer> tips) {
        super(fm, behavior);
        this.fragments = fragments;
        this.searchTypes = searchTypes;
        this.titles = titles;
        this.tips = tips;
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
        // Both values are unboxed Integers, so a null entry in searchTypes or tips throws
        // NullPointerException. They are stored under the keys "searchType" and "tip".
        bundle.putInt("searchType",searchTypes.get(position));
        bundle.putInt("tip",tips.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
