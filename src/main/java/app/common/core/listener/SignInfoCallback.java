package app.common.core.listener;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.entity.MianDanEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.PlayMianDanFragment;
import com.rendalio.misu.fragment.PlayMianDanRootFragment;
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseObserver;
import app.util.NumberUtils;

/**
 * Builds one PlayMianDanFragment per round, passing the round under the "mianDan" argument, titles
 * each tab with the round's time and shop type, and starts the countdown to the next round.
 */
public class SignInfoCallback extends BaseObserver<MianDanEntity> {

    public final PlayMianDanRootFragment rootFragment;

    public SignInfoCallback(PlayMianDanRootFragment rootFragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.rootFragment = rootFragment;
    }

    @Override
    public void onSuccess(MianDanEntity entity) {
        PlayMianDanRootFragment.getLeftTimeView(rootFragment).setTime(NumberUtils.getNumber(entity.getNextTime()) * 1000L);
        final List<MianDanEntity.ListBeanX> rounds = entity.getList();
        // The host screen asks once more as it starts; the rounds' pages are built only once, as
        // the pager would re-attach the first answer's pages, which register for events as they show.
        if (rounds != null && rounds.size() > 0 && PlayMianDanRootFragment.getViewPager(rootFragment).getAdapter() == null) {
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (MianDanEntity.ListBeanX round : rounds) {
                PlayMianDanFragment fragment = new PlayMianDanFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mianDan", round);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                titles.add(round.getTime() + "\n" + round.getShoptype());
            }
            ViewPager viewPager = PlayMianDanRootFragment.getViewPager(rootFragment);
            viewPager.setAdapter(new ViewpagerFragmentAdapter(rootFragment.getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, context, titles, fragments));
            viewPager.setOffscreenPageLimit(rounds.size());
            PlayMianDanRootFragment.getTabLayout(rootFragment).setViewPager(viewPager);
            PlayMianDanRootFragment.getTabLayout(rootFragment).setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    PlayMianDanRootFragment.applyTabStyle(rootFragment, position, rounds.size());
                }
            });
            PlayMianDanRootFragment.applyTabStyle(rootFragment, 0, rounds.size());
        }
    }
}
