/*
 * On each banner page change, logs a campaign-advertising analytics event and applies the ad at
 * the new position to the fragment's active ad banner. Scroll callbacks do nothing.
 */
package app.ui.callback;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.AnalyticsTracker;

public class JingXuanPageListener implements ViewPager.OnPageChangeListener {

    public final JingXuanFragment fragment;

    public JingXuanPageListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPageSelected(int position) {
        AnalyticsTracker.INSTANCE.trackCampaignAdvertising();

        // The position indexes the active ad list, so its entries must be BtnBean and line up
        // one-to-one with the pager's pages.
        JingXuanFragment.applyBanner(fragment, (BtnBean) JingXuanFragment.getActiveAdList(fragment).get(position), JingXuanFragment.getActiveAdBanner(fragment));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 页面滚动状态改变时回调
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 页面滚动时回调
    }
}
