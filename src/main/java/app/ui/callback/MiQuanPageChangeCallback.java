/*
 * Tracks swipe direction in the MiQuan video pager and starts playback on a newly selected page.
 * It pauses the fragment's proxy-cache preload while the pager moves and resumes it once the pager
 * is idle. currentPosition is captured when a drag begins and compared with later scroll positions
 * to set scrollingUp, which both preload calls receive.
 */
package app.ui.callback;

import androidx.viewpager2.widget.ViewPager2;

import com.rendalio.misu.fragment.MiQuanFragment;

public class MiQuanPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public int currentPosition;
    public boolean scrollingUp;
    public final MiQuanFragment fragment;

    public MiQuanPageChangeCallback(MiQuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);

        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            currentPosition = MiQuanFragment.getViewPager(fragment).getCurrentItem();
        }

        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            MiQuanFragment.getProxyCacheServer(fragment).resumePreload(MiQuanFragment.getCurrentPosition(fragment), scrollingUp);
        } else {
            MiQuanFragment.getProxyCacheServer(fragment).pausePreload(MiQuanFragment.getCurrentPosition(fragment), scrollingUp);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (position == currentPosition) {
            return;
        }
        // Example: a drag that starts on page 5 and reports position 4 sets scrollingUp to true;
        // reports of 5 return early and keep the previous direction.
        scrollingUp = position < currentPosition;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        if (position == MiQuanFragment.getCurrentPosition(fragment)) return;

        // Playback start is posted to the pager, so it runs after this callback returns, not
        // inside it.
        MiQuanFragment.getViewPager(fragment).post(() -> MiQuanFragment.startPlayAt(fragment, position));

        // 自动加载更多
        if (position == MiQuanFragment.getGoodsList(fragment).size() - 1) {
            fragment.requestData();
        }
    }

}
