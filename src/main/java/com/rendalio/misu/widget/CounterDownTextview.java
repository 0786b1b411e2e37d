/*
 * Verification-code button whose countdown runs in a TextCodeCountDownTimer of 60 seconds ticking
 * every 1000 ms. start, also run by onClick, disables the view and replaces any running timer;
 * reset cancels it and restores the prompt text and the enabled state.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rendalio.misu.R;

import app.widget.TextCodeCountDownTimer;

/**
 * "Get verification code" button: once started it is disabled and counts down 60 seconds, then
 * TextCodeCountDownTimer enables it again.
 */
public class CounterDownTextview extends AppCompatTextView implements View.OnClickListener {

    public static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private TextCodeCountDownTimer timer;

    public CounterDownTextview(Context context) {
        this(context, null);
    }

    public CounterDownTextview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterDownTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        start();
    }

    public void start() {
        // An earlier timer is cancelled so two countdowns never write to the text at the same
        // time.
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        timer = new TextCodeCountDownTimer(this, COUNT_DOWN_MILLIS, 1000);
        timer.start();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setText(R.string.click_to_get_validate_code);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only cancels; the text and the enabled state stay as they were.
        if (timer != null) {
            timer.cancel();
        }
    }
}
