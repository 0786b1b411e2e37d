/*
 * Shows a remaining time as hours, minutes and seconds in three text views joined by colons.
 * setTime stores whole seconds and starts a Timer that runs CountDownTask at once and then every
 * second; hasTimeLeft decrements the count and the static getters split it into parts for display.
 * resetToZero and detaching from the window stop the timer.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;

import app.widget.CountDownHandler;
import app.widget.CountDownTask;

/**
 * "HH:MM:SS" countdown built from three text views. A Timer ticks CountDownTask every second; the
 * CountDownHandler then counts one second off and redraws on the main thread.
 */
public class CountDownView extends LinearLayout {

    public final Handler handler = new CountDownHandler(this);

    private final TextView hourView;
    private final TextView minuteView;
    private final TextView secondView;
    private long remainingSeconds;
    private Timer timer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourView = addText(context, "00");
        addText(context, ":");
        minuteView = addText(context, "00");
        addText(context, ":");
        secondView = addText(context, "00");
    }

    private TextView addText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        addView(textView);
        return textView;
    }

    /**
     * Starts counting down from the given milliseconds.
     */
    public void setTime(long millis) {
        // Whole seconds only: 90500 ms gives 90, the half second dropped.
        remainingSeconds = millis / 1000;
        // Any running timer is cancelled first, so repeated calls never leave two timers counting
        // the same view.
        cancelTimer();
        timer = new Timer();
        // First tick at once (delay 0), then every 1000 ms.
        timer.schedule(new CountDownTask(this), 0, 1000);
    }

    /**
     * Counts one second off; false once the time is used up.
     */
    public boolean hasTimeLeft() {
        // A zero or negative count stays as it is and reports false; negative millis given to
        // setTime end up here too.
        if (remainingSeconds <= 0) {
            return false;
        }
        remainingSeconds--;
        return true;
    }

    public String formatTime(long value) {
        // Pads to two digits only; a value of 100 or more is printed in full.
        return String.format(Locale.getDefault(), "%02d", value);
    }

    public static TextView getHourView(CountDownView view) {
        return view.hourView;
    }

    public static TextView getMinuteView(CountDownView view) {
        return view.minuteView;
    }

    public static TextView getSecondView(CountDownView view) {
        return view.secondView;
    }

    /**
     * Example: 3725 seconds gives 1 hour, 3725 % 3600 / 60 = 2 minutes and 3725 % 60 = 5 seconds;
     * hours are not capped at 24.
     */
    public static long getHours(CountDownView view) {
        return view.remainingSeconds / 3600;
    }

    public static long getMinutes(CountDownView view) {
        return view.remainingSeconds % 3600 / 60;
    }

    public static long getSeconds(CountDownView view) {
        return view.remainingSeconds % 60;
    }

    public static void resetToZero(CountDownView view) {
        // The timer is cancelled before the text is cleared, so it schedules no further ticks over
        // the zeros.
        view.cancelTimer();
        view.hourView.setText("00");
        view.minuteView.setText("00");
        view.secondView.setText("00");
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the Timer thread when the view leaves the window.
        cancelTimer();
    }
}
