package app.main.core.listener;

import com.rendalio.misu.activity.MuYingZhuanChangActivity;

/**
 * Posted once the pagers are set up: brings the header pager and the header icons to the page
 * the screen opened on. It runs after layout, so the icons' pivots use their real size.
 */
public class MuYingInitTask implements Runnable {
    public final MuYingZhuanChangActivity activity;

    public MuYingInitTask(MuYingZhuanChangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int position = activity.viewPager.getCurrentItem();
        activity.headerViewPager.setCurrentItem(position, false);
        MuYingZhuanChangActivity.invokeSelectTab(activity, position);
    }
}
