/*
 * TextView whose countdown runs in a MianDanCountDownTimer built around this view, ticking every
 * 1000 ms. setTime stores the starting milliseconds in remainingTime and replaces any running
 * timer. The static accessors let code outside the view read and write remainingTime. Detaching
 * from the window cancels the timer.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.widget.MianDanCountDownTimer;

/**
 * Shows the time left until the next free-order round; MianDanCountDownTimer updates it every
 * second.
 */
public class MianDanCounterTextview extends AppCompatTextView {

    /**
     * Starts as the value given to setTime; the static setter can change it afterwards.
     */
    private long remainingTime;
    private MianDanCountDownTimer timer;

    public MianDanCounterTextview(Context context) {
        this(context, null);
    }

    public MianDanCounterTextview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MianDanCounterTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static long getRemainingTime(MianDanCounterTextview view) {
        return view.remainingTime;
    }

    public static void setRemainingTime(MianDanCounterTextview view, long remainingTime) {
        view.remainingTime = remainingTime;
    }

    /**
     * Starts counting down from the given milliseconds.
     */
    public void setTime(long millis) {
        remainingTime = millis;
        // Cancels the old timer so two timers never tick on the same view.
        if (timer != null) {
            timer.cancel();
        }
        timer = new MianDanCountDownTimer(this, millis, 1000);
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this cancel the timer would keep ticking after the view has left the window.
        if (timer != null) {
            timer.cancel();
        }
    }
}
