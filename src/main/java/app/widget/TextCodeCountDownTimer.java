/*
 * Counts down the label of a CounterDownTextview, showing the whole seconds left with a resend
 * suffix on each tick. On finish it sets the click_to_get_validate_code string and enables the
 * view again.
 */
package app.widget;

import android.os.CountDownTimer;

import com.rendalio.misu.R;
import com.rendalio.misu.widget.CounterDownTextview;

public class TextCodeCountDownTimer extends CountDownTimer {

    public final CounterDownTextview textView;

    public TextCodeCountDownTimer(CounterDownTextview textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59,600 ms shows 59.
        textView.setText((millisUntilFinished / 1000) + "秒后重新发送");
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.click_to_get_validate_code);
        textView.setEnabled(true);
    }
}
