package com.rendalio.misu.fragmentAdapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rendalio.misu.entity.MaterialEntity;

import java.util.List;

/**
 * Pager of the second-level activity page: fragment i shows category i, which it reads from its
 * "type" argument. The tab titles come from the page's own title adapter.
 */
public class SecondActivityFragmentAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments;

    public SecondActivityFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments, List<MaterialEntity> cates) {
        super(fm, behavior);
        this.fragments = fragments;
        for (int i = 0; i < fragments.size() && i < cates.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("type", cates.get(i));
            fragments.get(i).setArguments(bundle);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
