/*
 * Countdown driven by an Android Handler, with onTick and onFinish supplied by subclasses. start()
 * fixes an end time on the elapsed-realtime clock and queues the first tick message at once.
 * cancel() drops pending ticks, and the static accessors expose the end time, the interval and the
 * cancelled flag.
 */
package app.util;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountDownTimer2 {
    public static final int MSG_TICK = 1;
    public final long millisInFuture;
    public final long countDownInterval;
    /**
     * Absolute end time on SystemClock.elapsedRealtime(), set by start(). For example, starting at
     * 1000 with millisInFuture 60000 gives 61000.
     */
    public long stopTimeInFuture;
    public boolean cancelled = false;
    public Handler handler = new CountdownHandler(this);

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public static long getStopTimeInFuture(CountDownTimer2 t) {
        return t.stopTimeInFuture;
    }

    public static long getCountDownInterval(CountDownTimer2 t) {
        return t.countDownInterval;
    }

    public static boolean isCancelled(CountDownTimer2 t) {
        return t.cancelled;
    }

    /**
     * Clears queued ticks and sets the flag; onFinish() is not called.
     */
    public final void cancel() {
        handler.removeMessages(MSG_TICK);
        cancelled = true;
    }

    public synchronized final CountDownTimer2 start() {
        // A zero or negative duration finishes at once, synchronously, with no tick queued.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        cancelled = false;
        return this;
    }
}
