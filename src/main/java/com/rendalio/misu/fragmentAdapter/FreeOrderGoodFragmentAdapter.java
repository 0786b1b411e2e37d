/*
 * Pager adapter over a fixed list of FreeOrderListFragment pages. The page count, each page and
 * each title all come from that one list.
 */
package com.rendalio.misu.fragmentAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rendalio.misu.fragment.FreeOrderListFragment;

import java.util.List;

public class FreeOrderGoodFragmentAdapter extends FragmentStatePagerAdapter {
    public List<FreeOrderListFragment> fragments;

    public FreeOrderGoodFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<FreeOrderListFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the page's own initLoadingDialog result rather than from a separate
        // title list, so there is no second list to keep aligned.
        return fragments.get(position).initLoadingDialog();
    }

    @Override
    public FreeOrderListFragment getItem(int position) {
        return fragments.get(position);
    }
}
