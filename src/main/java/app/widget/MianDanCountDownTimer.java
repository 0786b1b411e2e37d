/*
 * Shows a remaining time kept on a MianDanCounterTextview and takes 1000 ms off it on every tick.
 * The timer's own millisUntilFinished is ignored, so the label falls by one second per tick
 * whatever interval was given.
 */
package app.widget;

import android.os.CountDownTimer;

import com.rendalio.misu.widget.MianDanCounterTextview;

import app.util.TimeUtils;

public class MianDanCountDownTimer extends CountDownTimer {

    public final MianDanCounterTextview textView;

    public MianDanCountDownTimer(MianDanCounterTextview textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Subtracting before display means the first tick already shows one second less: 5000 ms
        // shows 4 seconds.
        if (MianDanCounterTextview.getRemainingTime(textView) > 0) {
            MianDanCounterTextview.setRemainingTime(textView, MianDanCounterTextview.getRemainingTime(textView) - 1000);
            textView.setText("距离下场开始\n" + TimeUtils.formatDuration(MianDanCounterTextview.getRemainingTime(textView) / 1000));
        } else {
            textView.setText("距离下场开始\n00:00:00");
        }
    }

    @Override
    public void onFinish() {
        textView.setText("距离下场开始\n00:00:00");
    }
}
