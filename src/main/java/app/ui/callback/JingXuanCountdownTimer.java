/*
 * A countdown timer that shakes the JingXuan fragment's activity button on every tick and does
 * nothing when it finishes.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.rendalio.misu.fragment.JingXuanFragment;

public class JingXuanCountdownTimer extends CountDownTimer {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanCountdownTimer(JingXuanFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.jingXuanFragment = fragment;
    }

    @Override
    public void onTick(long l) {
        // Runs once per countDownInterval, so the button shakes repeatedly until the timer ends or
        // is cancelled.
        JingXuanFragment.shakeFragmentActivityButton(jingXuanFragment);
    }

    @Override
    public void onFinish() {

    }
}
