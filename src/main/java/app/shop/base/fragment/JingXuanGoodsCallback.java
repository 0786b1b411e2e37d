/*
 * Turns the root fragment's first category response into pages and tabs. It makes one
 * JingXuanCategoryFragment per category, carrying its cid as catId, sets them on the view pager
 * and then passes the categories to setupCategoryTabs. Once rootFragment.fragments holds pages,
 * later responses only end the pull-to-refresh, on success and on error alike.
 */
package app.shop.base.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.entity.JingXuanGoodListV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.JingXuanCategoryFragment;
import com.rendalio.misu.fragment.JingXuanRootFragment;
import com.rendalio.misu.fragmentAdapter.JingXuanCategoryV2FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseObserver;

/**
 * Builds one page and one tab per category the first time the categories arrive; later responses
 * only end the pull-to-refresh.
 */
public class JingXuanGoodsCallback extends BaseObserver<JingXuanGoodListV2Entity> {
    public final JingXuanRootFragment rootFragment;

    public JingXuanGoodsCallback(JingXuanRootFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.rootFragment = fragment;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        // Reads and clears firstIn, so only the fragment's first request shows the loading view
        // and refreshes do not.
        boolean tempFirstIn = rootFragment.firstIn;
        rootFragment.firstIn = false;
        return tempFirstIn;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        rootFragment.finishRefresh();
    }

    @Override
    public void onSuccess(JingXuanGoodListV2Entity entity) {
        rootFragment.finishRefresh();
        List<CatsBean> cats = entity.getCats();
        // The empty fragments list keeps a refresh from adding a second set of pages.
        if (cats != null && cats.size() > 0 && rootFragment.fragments.isEmpty()) {
            for (CatsBean cat : cats) {
                JingXuanCategoryFragment fragment = new JingXuanCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("catId", cat.getCid());
                fragment.setArguments(bundle);
                rootFragment.fragments.add(fragment);
            }
            // The adapter gets a copy of the fragments list, not the fragment's own list.
            rootFragment.viewPager.setAdapter(new JingXuanCategoryV2FragmentAdapter(rootFragment.getChildFragmentManager(), 1, cats, new ArrayList<Fragment>(rootFragment.fragments)));
            // Keeps every category page alive off screen: with 8 categories the limit is 8.
            rootFragment.viewPager.setOffscreenPageLimit(cats.size());
            rootFragment.setupCategoryTabs(cats);
        }
    }
}
