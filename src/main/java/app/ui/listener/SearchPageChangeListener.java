/*
 * Forwards each page selection in the search pager to the activity's updateTabStylesFor. The
 * activity is reached through the callback that created this listener, and scroll events are
 * ignored.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

public class SearchPageChangeListener implements ViewPager.OnPageChangeListener {

    public final SearchDataCallback owner;

    public SearchPageChangeListener(SearchDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        owner.activity.updateTabStylesFor(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
