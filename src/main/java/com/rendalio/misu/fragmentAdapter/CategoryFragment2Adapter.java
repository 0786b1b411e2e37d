/*
 * Feeds a ViewPager2 from a prepared list of CategoryFragment pages, pairing each page with the
 * category at the same index. createFragment hands out the fragment already in the list rather
 * than building one, and fills its arguments on the first request. getItemCount follows the
 * fragment list alone, so categories must be at least as long.
 */
package com.rendalio.misu.fragmentAdapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rendalio.misu.entity.CategoryEntity;
import com.rendalio.misu.fragment.CategoryFragment;

import java.util.List;

/**
 * ViewPager2 pages of the category popup, one fragment per first-level category, in list order.
 */
public class CategoryFragment2Adapter extends FragmentStateAdapter {
    public List<CategoryFragment> fragments;
    public List<CategoryEntity> categories;

    public CategoryFragment2Adapter(@NonNull FragmentActivity activity, List<CategoryFragment> fragments, List<CategoryEntity> categories) {
        super(activity);
        this.fragments = fragments;
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page lists the category's children (CategoryFragment reads them from "category").
        if (fragments.get(position).getArguments() == null) {
            // Filled only while the fragment has no arguments, so a page asked for again keeps the
            // bundle it got the first time.
            Bundle arguments = new Bundle();
            arguments.putParcelableArrayList("category", categories.get(position).getAll_children());
            fragments.get(position).setArguments(arguments);
        }
        // The same instance from the list is returned on every call; no new fragment is ever
        // created here.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
