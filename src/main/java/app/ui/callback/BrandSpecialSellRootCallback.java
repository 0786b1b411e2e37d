/*
 * Builds the category tabs of the brand special-sale root screen from the response's cat list. For
 * each category it creates a BrandSpecialSellFragment carrying that category's cid as an argument.
 * It then wraps all of them in a JingXuanCategoryFragmentAdapter on the root's child fragment
 * manager and binds that adapter to the root's view pager and tab layout. A null or empty cat list
 * leaves the pager as it was.
 */
package app.ui.callback;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rendalio.misu.entity.BrandSpecialSellEntity;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.BrandSpecialSellFragment;
import com.rendalio.misu.fragment.BrandSpecialSellRootFragment;
import com.rendalio.misu.fragmentAdapter.JingXuanCategoryFragmentAdapter;

import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class BrandSpecialSellRootCallback extends BaseObserver<BrandSpecialSellEntity> {

    public final BrandSpecialSellRootFragment rootFragment;

    public BrandSpecialSellRootCallback(BrandSpecialSellRootFragment fragment, Context mContext, BaseFragment fragment1) {
        super(mContext, fragment1);
        this.rootFragment = fragment;
    }

    @Override
    public void onSuccess(BrandSpecialSellEntity response) {
        List<CatsBean> cats = response.getCats();
        if (cats != null && cats.size() > 0) {
            List<Fragment> fragments = new ArrayList<>();
            // Fragments and cats share indexes: fragment i holds the cid of cats.get(i), and both
            // lists reach the adapter in that order.
            for (int i = 0; i < cats.size(); i++) {
                Fragment fragment = new BrandSpecialSellFragment();
                Bundle bundle = new Bundle();
                bundle.putString("cid", cats.get(i).getCid());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            rootFragment.adapter = new JingXuanCategoryFragmentAdapter(rootFragment.getChildFragmentManager(), 1, cats, fragments);
            rootFragment.viewPager.setAdapter(rootFragment.adapter);
            // The limit equals the tab count, so with 5 categories all 5 pages stay retained
            // rather than being rebuilt on swipe.
            rootFragment.viewPager.setOffscreenPageLimit(cats.size());
            rootFragment.tabLayout.setViewPager(rootFragment.viewPager);
        }
    }
}
