/*
 * Pager adapter serving a fixed list of subcategory page fragments, and it titles each tab with
 * the subcategory name at the same index. As a FragmentStatePagerAdapter, it can destroy pages
 * outside the retained range and keep only their saved state.
 */
package com.rendalio.misu.fragmentAdapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rendalio.misu.entity.SubcategoriesBean;

import java.util.List;

public class CategoryDetailFragmentAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public List<Fragment> mFragments;
    public List<SubcategoriesBean> subcategories;

    public CategoryDetailFragmentAdapter(@NonNull FragmentManager fm, int behavior, Context context, List<Fragment> mFragments, List<SubcategoriesBean> subcategories ) {
        super(fm, behavior);
        this.context = context;
        this.mFragments = mFragments;
        this.subcategories = subcategories;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // subcategories must be at least as long as mFragments, because the count comes from
        // mFragments and the title is read at the same position.
        return subcategories.get(position).getSubcname();
    }
}
