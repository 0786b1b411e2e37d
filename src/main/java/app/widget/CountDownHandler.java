/*
 * Refreshes a CountDownView's hour, minute and second text views each time it gets a message, or
 * resets the view to zero once no time is left. The message content is ignored, so any message
 * triggers one refresh on the looper of the thread that built this handler.
 */
package app.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.rendalio.misu.widget.CountDownView;

public class CountDownHandler extends Handler {

    public final CountDownView view;

    public CountDownHandler(CountDownView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both branches use values already kept on the view; this handler does no counting itself.
        if (view.hasTimeLeft()) {
            TextView hourView = CountDownView.getHourView(view);
            hourView.setText(view.formatTime(CountDownView.getHours(view)));              //显示小时
            TextView minuteView = CountDownView.getMinuteView(view);
            minuteView.setText(view.formatTime(CountDownView.getMinutes(view)));            //显示分钟
            TextView secondView = CountDownView.getSecondView(view);
            secondView.setText(view.formatTime(CountDownView.getSeconds(view)));
        } else {
            CountDownView.resetToZero(view);
        }
    }
}
