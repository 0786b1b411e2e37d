/*
 * Drives a CountDownTimer2 by posting message 1 to itself again and again. Each delivery works out
 * the time left from the timer's stop time and then finishes the timer, waits out a final partial
 * interval, or ticks and schedules the next delivery. The work runs while holding the timer's own
 * lock, so it can't interleave with other code that synchronizes on the same timer.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class CountdownHandler extends Handler {

        public CountdownHandler(CountDownTimer2 countdown) {
            super();
            this.countdown = countdown;
        }
        public final CountDownTimer2 countdown;

        @Override
        public void handleMessage(Message msg) {

            synchronized (countdown) {
                final long millisLeft =  CountDownTimer2.getStopTimeInFuture(countdown)- SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    // Reached only once the stop time has passed; no message is posted after
                    // finishing, so the loop ends here.
                    countdown.onFinish();
                } else if (millisLeft < CountDownTimer2.getCountDownInterval(countdown)) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    countdown.onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + CountDownTimer2.getCountDownInterval(countdown) - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += CountDownTimer2.getCountDownInterval(countdown);

                    // The cancel check sits only on this branch; the short-wait branch above posts
                    // again without checking it.
                    if (!CountDownTimer2.isCancelled(countdown)) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    }
