/*
 * Runs one tick of a countdown drawn on an EasyCountDownTextureView: it renders hours, minutes and
 * seconds from the view's calendar, takes a second off the remaining time and posts the view's
 * draw runnable again one second later. Once remaining time is zero or less it signals the view's
 * event handler and stops rescheduling. All state lives on the view and is read and written
 * through its static accessors.
 */
package app.widget;

import android.graphics.Canvas;
import android.os.SystemClock;

import com.rendalio.misu.widget.EasyCountDownTextureView;

import java.util.Calendar;

public class CountDownDrawTask implements Runnable {

    public final EasyCountDownTextureView view;

    public CountDownDrawTask(EasyCountDownTextureView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Stop path: message 38 goes to the event handler if one is set, the calendar is cleared
        // and no further tick is posted.
        if (EasyCountDownTextureView.getTimeMillis(view) <= 0) {
            if (EasyCountDownTextureView.getEventHandler(view) != null) {
                EasyCountDownTextureView.getEventHandler(view).sendEmptyMessage(38);
            }
            EasyCountDownTextureView.getCalendar(view).setTimeInMillis(0);
            return;
        }
        Canvas canvas;
        synchronized (this) {
            canvas = view.lockCanvas();
            // lockCanvas returns null when the surface is not available; the tick then ends
            // without rescheduling.
            if (canvas == null) {
                return;
            }
            // Minutes and seconds are read from the calendar holding the remaining millis, while
            // the hour field is passed through getTotalHours together with the remaining millis.
            EasyCountDownTextureView.setHour(view, EasyCountDownTextureView.getCalendar(view).get(Calendar.HOUR_OF_DAY));

            EasyCountDownTextureView.setMinute(view, EasyCountDownTextureView.getCalendar(view).get(Calendar.MINUTE));

            EasyCountDownTextureView.setSecond(view, EasyCountDownTextureView.getCalendar(view).get(Calendar.SECOND));

            EasyCountDownTextureView.drawTime(view,
                    canvas,
                    String.format(EasyCountDownTextureView.getLocale(view), "%02d",
                            EasyCountDownTextureView.getTotalHours(view, EasyCountDownTextureView.getTimeMillis(view), EasyCountDownTextureView.getHour(view))),
                    String.format(EasyCountDownTextureView.getLocale(view), "%02d", EasyCountDownTextureView.getMinute(view)),
                    String.format(EasyCountDownTextureView.getLocale(view), "%02d", EasyCountDownTextureView.getSecond(view)));

            // The decrement follows the drawing, so the first tick shows the starting value: from
            // 3000 ms the seconds read 03, 02, 01 on three ticks, and the fourth tick sees 0 and
            // stops.
            EasyCountDownTextureView.setTimeMillis(view, EasyCountDownTextureView.getTimeMillis(view) - 1000);
            // The calendar is kept in step with the new remaining time so the next tick reads its
            // fields from it.
            EasyCountDownTextureView.getCalendar(view).setTimeInMillis(EasyCountDownTextureView.getTimeMillis(view));
        }
        // Posting happens outside the synchronized block, once the canvas has been filled.
        view.unlockCanvasAndPost(canvas);
        final long next = SystemClock.uptimeMillis() + 1000;
        // Removing pending posts of the draw runnable first leaves only one scheduled tick, even
        // if it was already queued.
        EasyCountDownTextureView.getDrawHandler(view).removeCallbacks(EasyCountDownTextureView.getDrawRunnable(view));
        EasyCountDownTextureView.getDrawHandler(view).postAtTime(EasyCountDownTextureView.getDrawRunnable(view), next);
    }
}
