/*
 * Shows an update dialog on MainActivity when the server reports is_need_update as "1". An upgrade
 * value of "2" shows it on every check. Any other value shows it at most once per day, tracked in
 * the "update" SharedPreferences file under the formatted current date. Both the empty and error
 * hooks answer false.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.CheckUpdateResultEntity;

import app.dialog.UpdateAppDialog;
import app.net.BaseObserver;
import app.util.TimeUtils;

import com.blankj.utilcode.util.SPUtils;

public class MainUpdateCallback extends BaseObserver<CheckUpdateResultEntity> {

    public final MainActivity activity;

    public MainUpdateCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(CheckUpdateResultEntity checkUpdateResultEntity) {

        if (checkUpdateResultEntity.getResult() != null && checkUpdateResultEntity.getResult().is_need_update().equals("1")) {
            UpdateAppDialog updateAppDialog = new UpdateAppDialog(activity);

            if (checkUpdateResultEntity.getResult().getUpgrade().equals("2")) {
                updateAppDialog.showUpdate(checkUpdateResultEntity.getResult());
            } else {
                // 以日期为键记录是否已提示过
                boolean isShow = SPUtils.getInstance("update").getBoolean(TimeUtils.formatSecondsDate(System.currentTimeMillis() / 1000), false);

                // The first check of a day finds no key and shows the dialog; later checks that
                // day read true and skip it.
                if (!isShow) {
                    // Clearing before the write leaves only today's key in the file, so keys for
                    // earlier dates do not accumulate.
                    SPUtils.getInstance("update").clear();
                    updateAppDialog.showUpdate(checkUpdateResultEntity.getResult());
                    SPUtils.getInstance("update").put(TimeUtils.formatSecondsDate(System.currentTimeMillis() / 1000), true);
                }
            }


        }
    }


}
