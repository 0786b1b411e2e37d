/*
 * Mirrors the lower pager's selection onto the header. For each selected page, the header pager
 * jumps to the same index and invokeSelectTab updates the icons. Scroll progress and scroll state
 * changes are ignored.
 */
package app.main.core.listener;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.activity.MuYingZhuanChangActivity;

/**
 * Keeps the header pager and the header icons in step with the page shown below.
 */
public class MuYingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MuYingZhuanChangActivity activity;

    public MuYingPageChangeListener(MuYingZhuanChangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Passing false skips the smooth scroll, so the header switches straight to the page.
        activity.headerViewPager.setCurrentItem(position, false);
        MuYingZhuanChangActivity.invokeSelectTab(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
