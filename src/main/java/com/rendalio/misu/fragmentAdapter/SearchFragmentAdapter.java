/*
 * FragmentPagerAdapter over SearchFragment pages. Each time getItem is called, it hands the page
 * its title and hot-key list through an arguments bundle. The three lists are parallel: titles at
 * index i and hotKeys at index i both belong to fragment i.
 */
package com.rendalio.misu.fragmentAdapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentAdapter extends FragmentPagerAdapter {
    public List<SearchFragment> fragments;
    public List<String> titles;
    public List<List<String>> hotKeys;

    public SearchFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<SearchFragment> fragments, List<String> titles, List<List<String>> hotKeys) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
        this.hotKeys = hotKeys;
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
        bundle.putString("title",titles.get(position));
        // The cast requires every hotKeys entry to be an ArrayList; any other List implementation
        // fails here with ClassCastException.
        bundle.putStringArrayList("hotKeys", (ArrayList<String>)hotKeys.get(position));
        // The arguments are set on every getItem call and replace any bundle the fragment already
        // had.
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
