/*
 * Receives the server's lookup for text taken from the clipboard and hands the result, with that
 * text, to the main screen to display. Toast, error view and loading are all reported as off, and
 * business errors are ignored, so a failed lookup shows nothing.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.ClipboardGoodResultEntity;

import app.net.BaseObserver;

public class ClipboardGoodCallback extends BaseObserver<ClipboardGoodResultEntity> {
    public final MainActivity activity;
    public final CharSequence text;
    public ClipboardGoodCallback(MainActivity activity,
                                 Context context,
                                 CharSequence text) {
        super(context);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onSuccess(ClipboardGoodResultEntity data) {
        MainActivity.invokeShowClipboardGood(activity,data,text.toString());
    }

    /**
     * Empty, so a business error changes nothing on screen.
     */
    @Override
    public void handleBusinessError(ClipboardGoodResultEntity data) {
    }

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }
}
