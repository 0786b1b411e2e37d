/*
 * Turns the daily hot-item response into the activity's category pager. The categories are walked
 * in order and each one gets a new fragment. The categories and the fragments go into a new
 * JingXuanCategoryFragmentAdapter, which is stored on the activity. That adapter is set on the
 * pager, and the tab layout is then linked to the pager.
 */
package app.shared.core.callback;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rendalio.misu.activity.DailyBaoKuanActivity;
import com.rendalio.misu.entity.BaoKuanGoodEntity;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.fragment.BaoKuanFragment;
import com.rendalio.misu.fragmentAdapter.JingXuanCategoryFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseObserver;

/**
 * Builds one BaoKuanFragment per category, passing the category under the "cat" argument, and
 * binds the tabs to the pager.
 */
public class DailyBaoKuanCallback extends BaseObserver<BaoKuanGoodEntity> {

    public final DailyBaoKuanActivity activity;

    public DailyBaoKuanCallback(DailyBaoKuanActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaoKuanGoodEntity entity) {
        List<CatsBean> cats = entity.getCats();
        // A null or empty category list leaves the pager and tabs untouched.
        if (cats != null && cats.size() > 0) {
            List<Fragment> fragments = new ArrayList<>();
            for (CatsBean cat : cats) {
                BaoKuanFragment fragment = new BaoKuanFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("cat", cat);
                // The category is passed as a fragment argument because the fragment manager keeps
                // arguments when a fragment is recreated, which it does not do for fields set by
                // hand.
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // cats and fragments match index by index, since fragments was built by walking cats.
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
            activity.fragmentAdapter = new JingXuanCategoryFragmentAdapter(activity.getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, cats, fragments);
            activity.viewPager.setAdapter(activity.fragmentAdapter);
            // Each successful response replaces the activity's adapter with a new one built from
            // fresh fragments.
            activity.tabLayout.setViewPager(activity.viewPager);
        }
    }
}
