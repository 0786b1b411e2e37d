/*
 * Pages a fixed list of category fragments and titles each tab with the cname of the CatsBean at
 * the same index. When a page leaves the pager, it is hidden rather than handed to the base
 * adapter's destroy logic.
 */
package com.rendalio.misu.fragmentAdapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.rendalio.misu.entity.CatsBean;

import java.util.List;

public class JingXuanCategoryV2FragmentAdapter extends FragmentStatePagerAdapter {

    public List<CatsBean> cats;
    public List<Fragment> fragments;
    public FragmentTransaction mCurTransaction;
    public FragmentManager mFragmentManager;

    public JingXuanCategoryV2FragmentAdapter(@NonNull FragmentManager fm, int behavior, List<CatsBean> cats, List<Fragment> fragments) {
        super(fm, behavior);
        this.mFragmentManager = fm;
        this.cats = cats;
        this.fragments = fragments;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The FragmentManager from the constructor begins one transaction on first use, and that
        // same transaction is kept and reused for later calls. Because the super method is
        // skipped, the base adapter does not remove the fragment or store its state here.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.hide((Fragment) object);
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
        return cats.get(position).getCname();
    }
}
