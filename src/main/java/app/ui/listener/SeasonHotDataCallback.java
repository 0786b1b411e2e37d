/*
 * Builds the seasonal hot screen's tabs from its response. It creates one SeasonHotFragment per
 * category and gives each the category's type under the "type" argument. All of them are wrapped
 * in a SeasonHotFragmentAdapter, which is set on the view pager and linked to the tab layout.
 */
package app.ui.listener;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rendalio.misu.activity.SeasonHotActivity;
import com.rendalio.misu.entity.SeanHotEntity;
import com.rendalio.misu.fragment.SeasonHotFragment;
import com.rendalio.misu.fragmentAdapter.SeasonHotFragmentAdapter;

import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class SeasonHotDataCallback extends BaseObserver<SeanHotEntity> {

    public final SeasonHotActivity activity;

    public SeasonHotDataCallback(SeasonHotActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SeanHotEntity entity) {
        List<SeanHotEntity.CatsBean> list_cats = entity.getCats();
        // A null or empty category list sets up nothing and leaves the pager and tabs untouched.
        if (list_cats != null && list_cats.size() > 0) {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < list_cats.size(); i++) {
                SeanHotEntity.CatsBean catsBean = list_cats.get(i);
                SeasonHotFragment fragment = new SeasonHotFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", catsBean.getType());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The adapter receives the category list and the fragments in the same order, so
            // fragment i belongs to category i.
            SeasonHotActivity.setAdapter(activity, new SeasonHotFragmentAdapter(activity.getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list_cats, fragments));

            SeasonHotActivity.getViewPager(activity).setAdapter(SeasonHotActivity.getAdapter(activity));
            SeasonHotActivity.getTabLayout(activity).setViewPager(SeasonHotActivity.getViewPager(activity));
        }
    }
}
