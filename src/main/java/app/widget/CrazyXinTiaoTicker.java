/*
 * Once per second, writes the remaining time of a CrazyXinTiaoCounterTextview as a labelled
 * duration, subtracts a second and reposts the view's ticker through its tick handler. When the
 * time drops below zero it writes an all-zero label and calls the view's finish listener.
 */
package app.widget;

import android.os.SystemClock;

import com.rendalio.misu.widget.CrazyXinTiaoCounterTextview;

import app.util.TimeUtils;

public class CrazyXinTiaoTicker implements Runnable {

    public final CrazyXinTiaoCounterTextview textView;

    public CrazyXinTiaoTicker(CrazyXinTiaoCounterTextview textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        // Zero still counts, so 2000 ms shows 2, 1 and then 0 seconds before the next tick sees a
        // negative value and finishes.
        if (CrazyXinTiaoCounterTextview.getRemainingTime(textView) >= 0) {
            textView.setText("距离下场开始:" + TimeUtils.formatDuration(CrazyXinTiaoCounterTextview.getRemainingTime(textView) / 1000));
            CrazyXinTiaoCounterTextview.setRemainingTime(textView, CrazyXinTiaoCounterTextview.getRemainingTime(textView) - 1000);
            final long next = SystemClock.uptimeMillis() + 1000;
            CrazyXinTiaoCounterTextview.getTickHandler(textView).removeCallbacks(CrazyXinTiaoCounterTextview.getTicker(textView));
            CrazyXinTiaoCounterTextview.getTickHandler(textView).postAtTime(CrazyXinTiaoCounterTextview.getTicker(textView), next);
        } else {
            textView.setText("距离下场开始:00:00:00");
            // The listener must be set by the time the count ends; nothing is reposted on this
            // path.
            CrazyXinTiaoCounterTextview.getListener(textView).onCountDownFinish();
        }
    }
}
