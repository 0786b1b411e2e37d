/*
 * Chains MainActivity's global popups. Each time one is dismissed, it picks the entry after
 * popupController's current position in the popup list. Entries marked "open_every_time" always
 * show. Others show at most once per day, with the time tracked in SharedPreferences under
 * "showtime" plus the entry id. When no entries follow, it moves on to the free-order record popup
 * or, failing that, the clipboard check.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.dialog.ShakyDialog;
import app.util.CommonUtils;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.SettingResultEntity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;

public class GlobalPopupDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;
    public final ShakyDialog popupController;
    public final SettingResultEntity.GlobalPopup popup;

    public GlobalPopupDismissListener(MainActivity activity, ShakyDialog popupController, SettingResultEntity.GlobalPopup globalPopup) {
        this.activity = activity;
        this.popupController = popupController;
        this.popup = globalPopup;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Position p is the entry just dismissed and p+1 is the candidate, e.g. with 3 entries, p
        // at 1 makes entry 2 next, while p at 2 goes to the else branch.
        if (popupController.getPosition() + 1 < popup.getList().size()) {

            if (TextUtils.equals(popup.getList().get(popupController.getPosition() + 1).getGlobalPopupShowTimes(), "open_every_time")) {
                popupController.showBanner(popup.getList().get(popupController.getPosition() + 1), popupController.getPosition() + 1);
            } else {
                String key = "showtime" + popup.getList().get(popupController.getPosition() + 1).getExt().getId();
                // A once-per-day candidate already shown today starts a forward scan; otherwise it
                // is shown directly and its time stamped in the else branch below.
                if (CommonUtils.INSTANCE.isSameDay(SPStaticUtils.getLong(key), System.currentTimeMillis())) {
                    // 跳过当天已经显示过的弹窗
                    int current = popupController.getPosition();
                    // Scans forward from p+1. Every-time entries show at once; once-per-day
                    // entries are skipped if shown today, or else shown and stamped. Running past
                    // the end returns without reaching the free-order or clipboard step.
                    while (true) {
                        current++;
                        if (current >= popup.getList().size()) {
                            return;
                        }
                        if (TextUtils.equals(popup.getList().get(current).getGlobalPopupShowTimes(), "open_every_time")) {
                            popupController.showBanner(popup.getList().get(current), current);
                            break;
                        } else {
                            String currentKey = "showtime" + popup.getList().get(current).getExt().getId();
                            if (CommonUtils.INSTANCE.isSameDay(SPStaticUtils.getLong(currentKey), System.currentTimeMillis())) {
                                continue;
                            }
                            popupController.showBanner(popup.getList().get(current), current);
                            SPUtils.getInstance().put(currentKey, System.currentTimeMillis());
                            break;
                        }
                    }
                } else {
                    popupController.showBanner(popup.getList().get(popupController.getPosition() + 1), popupController.getPosition() + 1);
                    SPUtils.getInstance().put(key, System.currentTimeMillis());
                }
            }

        } else {
            // Only a non-null free-order setting whose string form exceeds 88 characters opens
            // that popup; anything else falls through to the clipboard check.
            if (MisuApplication.settings.getFreeOrderRecordPopup() != null && MisuApplication.settings.getFreeOrderRecordPopup().toString().length() > 88) {
                MainActivity.invokeShowFreeOrderRecordPopup(activity);
            } else {
                MainActivity.invokeCheckClipboard(activity);
            }
        }
    }
}
