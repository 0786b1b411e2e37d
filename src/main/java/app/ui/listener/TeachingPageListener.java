package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.activity.TeachingActivity;

public class TeachingPageListener implements ViewPager.OnPageChangeListener {

    /**
     * 引导Activity
     */
    public final TeachingActivity activity;

    public TeachingPageListener(TeachingActivity activity) {
        this.activity = activity;
    }

    /**
     * 页面滚动回调
     *
     * @param i  位置
     * @param v  偏移量
     * @param i1 偏移像素
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * 页面切换回调
     *
     * @param i 页面下标
     */
    @Override
    public void onPageSelected(int i) {
        // Both calls get the same index. Keep them together so the stored page and the tab style
        // match.
        TeachingActivity.setCurrentPage(activity,i);
        TeachingActivity.updateTabStyle(activity,i);
    }

    /**
     * 页面滚动状态改变回调
     *
     * @param i 新的状态
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
