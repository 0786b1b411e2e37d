/*
 * Fills CrazyXinTiaoActivity from a CrazyXinTiaoEntity reply. It first starts the activity's
 * countdown from the entity's expire time, then builds one fragment page per activity-hour entry.
 * The pages go into a new adapter on the activity's ViewPager, and the tab layout is bound to that
 * pager. A page listener then resets the countdown and the tab styles whenever a page is selected.
 * All state is stored and read through static accessors on the activity.
 */
package app.ui.listener;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.net.BaseObserver;
import app.util.NumberUtils;

import com.rendalio.misu.activity.CrazyXinTiaoActivity;
import com.rendalio.misu.entity.CrazyXinTiaoEntity;
import com.rendalio.misu.fragment.CrazyXinTiaoFragment;
import com.rendalio.misu.fragmentAdapter.CrazyXinTiaoFragmentAdapter;
import com.rendalio.misu.widget.CrazyXinTiaoCounterTextview;

import java.util.ArrayList;
import java.util.List;

public class CrazyXinTiaoObserver extends BaseObserver<CrazyXinTiaoEntity> {
    public final CrazyXinTiaoActivity activity;

    public CrazyXinTiaoObserver(CrazyXinTiaoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CrazyXinTiaoEntity crazyXinTiaoEntity) {

        List<CrazyXinTiaoEntity.ActivityHoursBean> list = crazyXinTiaoEntity.getActivityHours();
        String expireTime = crazyXinTiaoEntity.getExpireTime();//疯狂心跳剩余时间
        // Only a string that NumberUtils.isInteger accepts is parsed; otherwise the countdown is
        // left untouched. The value is scaled by 1000, so "90" becomes 90000.
        if (NumberUtils.isInteger(expireTime)){
            long time = Long.parseLong(expireTime);
            time = time * 1000;
            CrazyXinTiaoActivity.setStartTime(activity, time);
            CrazyXinTiaoActivity.getCountDownView(activity).setTime(CrazyXinTiaoActivity.getStartTime(activity));
            // When the countdown ends, the activity finishes itself.
            CrazyXinTiaoActivity.getCountDownView(activity).setCountDownEndListener(new CrazyXinTiaoCounterTextview.CountDownEndListener() {
                @Override
                public void onCountDownFinish() {
                    activity.finish();
                }
            });
        }
        // A null or empty hour list stops here, after the countdown has been set, so no pager or
        // tabs are built.
        if (list == null || list.size() <= 0){
            return;
        }

        List<CrazyXinTiaoFragment> fragmentArrayList = new ArrayList<>();
        // Picks the page shown first: the last entry whose selected flag is "1", or page 0 if none
        // has that flag.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            CrazyXinTiaoEntity.ActivityHoursBean activityHoursBean = list.get(i);
            CrazyXinTiaoFragment fragment = new CrazyXinTiaoFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its own hour entry as the parcelable argument "hour".
            bundle.putParcelable("hour", activityHoursBean);
            fragment.setArguments(bundle);
            fragmentArrayList.add(fragment);
            if (activityHoursBean.getSelected().equals("1")){
                index = i;
            }
        }

        CrazyXinTiaoActivity.setPagerAdapter(activity, new CrazyXinTiaoFragmentAdapter(activity.getSupportFragmentManager(), CrazyXinTiaoFragmentAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentArrayList));
        CrazyXinTiaoActivity.getViewPager(activity).setAdapter(CrazyXinTiaoActivity.getPagerAdapter(activity));
        // The limit equals the page count, so the pager keeps every page alive instead of
        // recreating neighbouring pages.
        CrazyXinTiaoActivity.getViewPager(activity).setOffscreenPageLimit(fragmentArrayList.size());
        // Passing false jumps straight to the page without a scroll animation; tab clicks below do
        // the same.
        CrazyXinTiaoActivity.getViewPager(activity).setCurrentItem(index,false);
        CrazyXinTiaoActivity.getTabLayout(activity).setViewPager(CrazyXinTiaoActivity.getViewPager(activity));
        CrazyXinTiaoActivity.getTabLayout(activity).setOnTabClickListener(position -> CrazyXinTiaoActivity.getViewPager(activity).setCurrentItem(position, false));
        CrazyXinTiaoActivity.getViewPager(activity).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes list directly, which is valid because the pages were
                // created in list order. The page's own expire time, read through
                // NumberUtils.getNumber and scaled by 1000, replaces the countdown that was
                // started above.
                CrazyXinTiaoEntity.ActivityHoursBean activityHoursBean = list.get(position);
                CrazyXinTiaoActivity.getCountDownView(activity).setTime(NumberUtils.getNumber(activityHoursBean.getExpireTime()) * 1000L);
                CrazyXinTiaoActivity.updateTabStyles(activity, position, list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener was added after setCurrentItem, so it missed the initial selection; this
        // call styles the tabs for it.
        CrazyXinTiaoActivity.updateTabStyles(activity, CrazyXinTiaoActivity.getViewPager(activity).getCurrentItem(), list.size());
    }
}
