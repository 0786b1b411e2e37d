/*
 * Runs on the Timer's thread and only sends an empty message to the view's handler, which does the
 * UI update on its own thread.
 */
package app.widget;

import com.rendalio.misu.widget.CountDownView;

import java.util.TimerTask;

public class CountDownTask extends TimerTask {
    public final CountDownView view;

    public CountDownTask(CountDownView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.handler.sendEmptyMessage(0);
    }
}
