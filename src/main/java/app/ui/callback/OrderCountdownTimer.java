/*
 * Countdown timer that redraws the order list of its owner's fragment on every tick and once more
 * on finish. This lets countdown text in the rows refresh at the given interval.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.rendalio.misu.fragment.OrderMyFragment;

public class OrderCountdownTimer extends CountDownTimer {

    public final OrderMyListCallback owner;

    public OrderCountdownTimer(OrderMyListCallback owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        owner.fragment.adapter.notifyDataSetChanged();
    }
}
