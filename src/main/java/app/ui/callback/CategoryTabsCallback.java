/*
 * Builds the category detail screen's pages from the category tree in a goods response. It looks
 * through every category for the one whose cid equals the activity's catId. For that category it
 * creates one CategroryDetailFragment per subcategory, with cid and sCid arguments, and a
 * CategoryDetailFragmentAdapter over those pages and subcategories. It then links the tab layout
 * to the pager. If no category matches, nothing on the screen changes.
 */
package app.ui.callback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rendalio.misu.activity.CategroyDetailActivity;
import com.rendalio.misu.entity.CategoryGoodListEntity;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.entity.SubcategoriesBean;
import com.rendalio.misu.fragment.CategroryDetailFragment;
import com.rendalio.misu.fragmentAdapter.CategoryDetailFragmentAdapter;

import java.util.ArrayList;

import app.net.BaseObserver;

/**
 * The category's goods answer carries the category tree: one page (a CategroryDetailFragment with
 * cid and sCid) and one tab per subcategory of the screen's catId.
 */
public class CategoryTabsCallback extends BaseObserver<CategoryGoodListEntity> {

    public final CategroyDetailActivity activity;

    public CategoryTabsCallback(CategroyDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public void onSuccess(CategoryGoodListEntity entity) {
        for (CatsBean cat : entity.getCats()) {
            if (cat.getCid().equals(activity.catId)) {
                activity.fragments = new ArrayList<>();
                for (SubcategoriesBean sub : cat.getSubcategories()) {
                    Fragment fragment = new CategroryDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", activity.catId);
                    bundle.putString("sCid", sub.getSubcid());
                    fragment.setArguments(bundle);
                    activity.fragments.add(fragment);
                }
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
                // resumed state; the others stop at started.
                activity.pagerAdapter = new CategoryDetailFragmentAdapter(activity.getSupportFragmentManager(),
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, activity, activity.fragments, cat.getSubcategories());
                activity.viewPager.setAdapter(activity.pagerAdapter);
                // Set after the pager has its adapter, so the tabs are built from that adapter's
                // pages.
                activity.tabLayout.setViewPager(activity.viewPager);
            }
        }
    }
}
