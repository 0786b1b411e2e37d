/*
 * Text view countdown driven by a Handler on the main looper that posts the CrazyXinTiaoTicker
 * runnable. setTime stores the remaining milliseconds and restarts the ticker from scratch. The
 * static getters and setter expose the private time, handler, runnable and listener by view, and
 * detaching from the window removes any pending tick.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.widget.CrazyXinTiaoTicker;

/**
 * Countdown to the next crazy-heartbeat round; CrazyXinTiaoTicker redraws it every second and
 * reports the end to the CountDownEndListener.
 */
public class CrazyXinTiaoCounterTextview extends AppCompatTextView {

    /**
     * In milliseconds, as given to setTime.
     */
    private long remainingTime;
    /**
     * Bound to the main looper, so the ticker runs on the UI thread whichever thread calls
     * setTime.
     */
    private final Handler tickHandler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new CrazyXinTiaoTicker(this);
    private CountDownEndListener listener;

    public CrazyXinTiaoCounterTextview(Context context) {
        this(context, null);
    }

    public CrazyXinTiaoCounterTextview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrazyXinTiaoCounterTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static long getRemainingTime(CrazyXinTiaoCounterTextview view) {
        return view.remainingTime;
    }

    public static void setRemainingTime(CrazyXinTiaoCounterTextview view, long remainingTime) {
        view.remainingTime = remainingTime;
    }

    public static Handler getTickHandler(CrazyXinTiaoCounterTextview view) {
        return view.tickHandler;
    }

    public static Runnable getTicker(CrazyXinTiaoCounterTextview view) {
        return view.ticker;
    }

    public static CountDownEndListener getListener(CrazyXinTiaoCounterTextview view) {
        return view.listener;
    }

    /**
     * Restarts the countdown from the given milliseconds.
     */
    public void setTime(long millis) {
        remainingTime = millis;
        // Removed before posting, so a restart never leaves an earlier post pending alongside the
        // new one.
        tickHandler.removeCallbacks(ticker);
        // Posted without delay, so the first tick runs on the next pass of the main loop.
        tickHandler.post(ticker);
    }

    public void setCountDownEndListener(CountDownEndListener listener) {
        // Only one listener is kept; a new one replaces the last.
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending ticks when the view leaves the window; the listener is not told.
        tickHandler.removeCallbacks(ticker);
    }

    public interface CountDownEndListener {
        void onCountDownFinish();
    }
}
