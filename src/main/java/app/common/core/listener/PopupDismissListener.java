package app.common.core.listener;

import android.widget.PopupWindow;

import com.rendalio.misu.activity.CaiZhuangXiLieActivity;

/**
 * Turns the choose arrow back when the brand filter popup closes; opening it turned the arrow to
 * 180 degrees.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final CaiZhuangXiLieActivity activity;

    public PopupDismissListener(CaiZhuangXiLieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.chooseButton.animate().rotation(0).setDuration(400).start();
    }
}
