/*
 * Runs MainActivity's clipboard check when a dialog it listens on is dismissed, so the check waits
 * until that dialog is gone.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.rendalio.misu.activity.MainActivity;

public class MainDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        MainActivity.invokeCheckClipboard(activity);
    }
}
