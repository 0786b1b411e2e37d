/*
 * A countdown timer that makes the wallet fragment's adapter redraw on every tick and once more
 * when it finishes. It reaches the fragment through the callback that created it.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.rendalio.misu.fragment.OrderMyWalletFragment;

public class WalletRefreshTimer extends CountDownTimer {
    public final WalletOrderCallback owner;

    public WalletRefreshTimer(WalletOrderCallback walletOrderCallback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = walletOrderCallback;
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
