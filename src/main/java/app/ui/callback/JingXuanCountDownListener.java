/*
 * Reacts to the JingXuan countdown view only when the countdown completes, by reloading the
 * fragment's data. Start, stop and time-error events are ignored.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.JingXuanFragment;
import com.rendalio.misu.widget.EasyCountDownTextureView;

public class JingXuanCountDownListener implements EasyCountDownTextureView.EasyCountDownListener {

    public final JingXuanFragment fragment;

    public JingXuanCountDownListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCountDownStop(long time) {
    }

    @Override
    public void onCountDownTimeError() {

    }

    @Override
    public void onCountDownCompleted() {
        fragment.refreshData();
    }

    @Override
    public void onCountDownStart() {

    }
}
