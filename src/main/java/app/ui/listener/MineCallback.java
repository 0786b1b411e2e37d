/*
 * Copies the user profile and platform list from a profile reply into app-wide static fields, with
 * the toast and error-view flags off.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.MineEntity;

import app.net.BaseObserver;

public class MineCallback extends BaseObserver<MineEntity> {
    public final MainActivity activity;
    public MineCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineEntity data) {
        // Each field is copied only when present, and the platform list only when non-empty, so a
        // partial reply keeps the earlier values.
        if (data != null) {
            if (data.getUser() != null){
                MisuApplication.user = data.getUser();
            }
            if (data.getDisPlatform() != null && data.getDisPlatform().size() >0){
                MisuApplication.platforms = data.getDisPlatform();
            }
        }
    }

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
