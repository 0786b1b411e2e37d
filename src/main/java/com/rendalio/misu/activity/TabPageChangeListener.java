/*
 * Passes ViewPager page selections to CategroyDetailActivity, which restyles its tabs from the
 * selected position and the page count of its pagerAdapter. Scroll progress and scroll-state
 * changes are ignored.
 */
package com.rendalio.misu.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Restyles the tabs of CategroyDetailActivity when another page is selected.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CategroyDetailActivity activity;

    public TabPageChangeListener(CategroyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The count is read on every selection, so it reflects pages added to pagerAdapter since
        // the listener was attached.
        activity.updateTabTextStyle(position, activity.pagerAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
