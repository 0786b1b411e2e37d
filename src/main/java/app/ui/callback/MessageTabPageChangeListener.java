/*
 * Keeps the message tab strip in step with the pager: whenever a page is selected, by swipe or in
 * code, the tab at the same index becomes current. Scroll progress and scroll state changes are
 * ignored.
 */
package app.ui.callback;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.fragment.MessageRootFragment;

public class MessageTabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MessageRootFragment fragment;

    public MessageTabPageChangeListener(MessageRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MessageRootFragment.getTabLayout(fragment).setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
