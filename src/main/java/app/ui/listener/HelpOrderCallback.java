/*
 * Opens the code dialog on the main screen from a help-order reply, with the toast, error-view and
 * loading flags all off.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.HelpFreeOrderEntity;

import app.net.BaseObserver;

public class HelpOrderCallback extends BaseObserver<HelpFreeOrderEntity> {
    public final MainActivity activity;
    public final CharSequence text;
    public HelpOrderCallback(MainActivity activity,
                             Context context,
                             CharSequence text) {
        super(context);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onSuccess(HelpFreeOrderEntity data) {
        // On success the dialog gets the result's avatar and the triggering text with surrounding
        // whitespace trimmed.
        MainActivity.invokeShowCodeDialog(activity,
                data.getResult().getAvatar(), text.toString().trim());
    }

    @Override
    public void handleBusinessError(HelpFreeOrderEntity data) {
        // On a business error the server message takes the avatar's place, and the literal "2"
        // replaces the text.
        MainActivity.invokeShowCodeDialog(activity, data.getMessage(), "2");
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
