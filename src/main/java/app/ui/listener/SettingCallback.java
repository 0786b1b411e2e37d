/*
 * Stores the settings reply in an app-wide field. When the reply carries a global popup, it passes
 * that popup to the main screen and then either shows the first-run guide or initialises the
 * loading dialog.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.SettingResultEntity;

import app.net.BaseObserver;
import com.blankj.utilcode.util.SPUtils;

public class SettingCallback extends BaseObserver<SettingResultEntity> {
    public final MainActivity activity;
    public SettingCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SettingResultEntity data) {
        MisuApplication.settings = data.getResult();

        if (data.getResult().getGlobalPopup() != null){
            MainActivity.setGlobalPopup(activity, data.getResult().getGlobalPopup());
            // 第一次加载后进行设置
            if (SPUtils.getInstance().getBoolean("firstGuide",true)){
                activity.jingXuanFragment.showGuide();

                SPUtils.getInstance().put("firstGuide",false);
            }else {
                activity.initLoadingDialog();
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
