/*
 * TextureView that shows a countdown as three boxed fields with colons between them. setTime
 * stores the remaining milliseconds in timeMillis and a GMT Calendar, and then posts
 * CountDownDrawTask to a HandlerThread once the surface exists. The static accessors hand that
 * task the view's private state: time, fields, calendar, handlers and paints via drawTime.
 * Completion arrives on the main-looper eventHandler. Losing the surface or the window quits the
 * draw thread, and a later surface or setTime starts a new one.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.widget.CountDownDrawTask;

/**
 * "HH:MM:SS" countdown drawn on a TextureView: each field sits in a rounded box, with colons
 * between. CountDownDrawTask draws one frame a second on a background thread and posts message
 * 38 to the event handler when the time is used up.
 */
public class EasyCountDownTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Message code that eventHandler treats as "count down finished"; any other code is ignored.
     */
    private static final int MSG_COMPLETED = 38;
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;

    private long timeMillis;
    private int hour;
    private int minute;
    private int second;
    /**
     * A GMT calendar makes the millisecond count read as a plain duration with no zone offset. For
     * example, 90 000 ms reads as 00:01:30.
     */
    private final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    private final Locale locale = Locale.getDefault();
    private final Runnable drawRunnable = new CountDownDrawTask(this);
    private HandlerThread drawThread;
    private Handler drawHandler;
    private boolean surfaceAvailable;
    private EasyCountDownListener listener;

    /**
     * Bound to the main looper, so listener callbacks sent through this handler run on the UI
     * thread even though drawing happens on drawThread.
     */
    private final Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_COMPLETED && listener != null) {
                listener.onCountDownCompleted();
            }
        }
    };

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint colonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A non-opaque texture lets the cleared corners around the rounded boxes show what lies
        // behind the view.
        setOpaque(false);
        setSurfaceTextureListener(this);
        boxPaint.setColor(ContextCompat.getColor(context, R.color.colorMain));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        colonPaint.setColor(ContextCompat.getColor(context, R.color.colorMain));
        colonPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownStop(long millisInFuture);

        void onCountDownTimeError();

        void onCountDownCompleted();
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Counts down from the given milliseconds; a negative time is reported as an error.
     */
    public void setTime(long millis) {
        // A negative time only triggers onCountDownTimeError; the stored time and any drawing
        // already running stay as they were.
        if (millis < 0) {
            if (listener != null) {
                listener.onCountDownTimeError();
            }
            return;
        }
        timeMillis = millis;
        calendar.setTimeInMillis(millis);
        if (listener != null) {
            listener.onCountDownStart();
        }
        // When the surface is not ready yet, this returns without drawing.
        // onSurfaceTextureAvailable starts the drawing later with the time stored here.
        startDrawing();
    }

    private void startDrawing() {
        if (!surfaceAvailable) {
            return;
        }
        // The thread is created lazily and again after every stopDrawing, which nulls drawThread.
        if (drawThread == null) {
            drawThread = new HandlerThread("EasyCountDownTextureView");
            drawThread.start();
            drawHandler = new Handler(drawThread.getLooper());
        }
        // Removing pending posts first keeps repeated setTime calls from queuing the draw task
        // more than once.
        drawHandler.removeCallbacks(drawRunnable);
        drawHandler.post(drawRunnable);
    }

    private void stopDrawing() {
        if (drawThread != null) {
            // Pending draws are removed before the looper quits.
            drawHandler.removeCallbacks(drawRunnable);
            drawThread.quit();
            drawThread = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        surfaceAvailable = true;
        startDrawing();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        surfaceAvailable = false;
        stopDrawing();
        // Reports the time still left when the surface goes away mid-count. A count that is
        // already at zero reports nothing.
        if (listener != null && timeMillis > 0) {
            listener.onCountDownStop(timeMillis);
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    /**
     * These static getters and setters expose the view's private fields to code outside the class.
     */
    public static long getTimeMillis(EasyCountDownTextureView view) {
        return view.timeMillis;
    }

    public static void setTimeMillis(EasyCountDownTextureView view, long timeMillis) {
        view.timeMillis = timeMillis;
    }

    public static Handler getEventHandler(EasyCountDownTextureView view) {
        return view.eventHandler;
    }

    public static Calendar getCalendar(EasyCountDownTextureView view) {
        return view.calendar;
    }

    public static Locale getLocale(EasyCountDownTextureView view) {
        return view.locale;
    }

    public static Handler getDrawHandler(EasyCountDownTextureView view) {
        return view.drawHandler;
    }

    public static Runnable getDrawRunnable(EasyCountDownTextureView view) {
        return view.drawRunnable;
    }

    public static int getHour(EasyCountDownTextureView view) {
        return view.hour;
    }

    public static void setHour(EasyCountDownTextureView view, int hour) {
        view.hour = hour;
    }

    public static int getMinute(EasyCountDownTextureView view) {
        return view.minute;
    }

    public static void setMinute(EasyCountDownTextureView view, int minute) {
        view.minute = minute;
    }

    public static int getSecond(EasyCountDownTextureView view) {
        return view.second;
    }

    public static void setSecond(EasyCountDownTextureView view, int second) {
        view.second = second;
    }

    /**
     * Hours including whole days, e.g. 26 for one day and two hours.
     */
    public static long getTotalHours(EasyCountDownTextureView view, long timeMillis, int hourOfDay) {
        // Whole days become hours before the hour of the day is added. For example, 93 600 000 ms
        // / 86 400 000 = 1 day, so 24 + hourOfDay 2 = 26.
        return timeMillis / MILLIS_PER_DAY * 24 + hourOfDay;
    }

    /**
     * Draws the three fields in equal boxes across the view, separated by colons.
     */
    public static void drawTime(EasyCountDownTextureView view, Canvas canvas, String hour, String minute, String second) {
        // The canvas is cleared to transparent first, because a TextureView canvas keeps the
        // previous frame's pixels.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        float height = view.getHeight();
        float colonWidth = height / 2;
        // The two colons take half the height each, and the three boxes share the rest. For
        // example, width 300 and height 60 give colons of 30 and boxes of (300 − 60) / 3 = 80.
        float boxWidth = (view.getWidth() - colonWidth * 2) / 3;
        float radius = height / 6;
        view.textPaint.setTextSize(height * 0.6f);
        view.colonPaint.setTextSize(height * 0.6f);
        Paint.FontMetrics metrics = view.textPaint.getFontMetrics();
        // Ascent is negative, so this centres the glyphs vertically on half the view's height.
        float baseline = height / 2 - (metrics.ascent + metrics.descent) / 2;
        String[] fields = {hour, minute, second};
        float left = 0;
        for (int i = 0; i < fields.length; i++) {
            view.box.set(left, 0, left + boxWidth, height);
            canvas.drawRoundRect(view.box, radius, radius, view.boxPaint);
            canvas.drawText(fields[i], left + boxWidth / 2, baseline, view.textPaint);
            left += boxWidth;
            if (i < fields.length - 1) {
                canvas.drawText(":", left + colonWidth / 2, baseline, view.colonPaint);
                left += colonWidth;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the draw thread before the view is torn down.
        stopDrawing();
        super.onDetachedFromWindow();
    }
}
