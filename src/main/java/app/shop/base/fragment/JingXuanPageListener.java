/*
 * Listens to the category pager and acts only when a page is selected, expanding the root
 * fragment's app bar so its header shows again; scrolling and state changes are ignored.
 */
package app.shop.base.fragment;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.fragment.JingXuanRootFragment;

/**
 * Shows the whole header again whenever another category page is selected.
 */
public class JingXuanPageListener implements ViewPager.OnPageChangeListener {
    public final JingXuanRootFragment fragment;

    public JingXuanPageListener(JingXuanRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.expandAppBar();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
