/*
 * Handles the reply to an account-binding request made from SettingActivity. On success it shows a
 * long toast, dismisses an object fetched through the activity's static getPresenter, and then
 * calls requestData on the activity. On a thrown error or a business error it runs the
 * BaseObserver handling first and then dismisses an object fetched through a different static
 * accessor.
 */
package app.ui.listener;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.SettingActivity;
import com.rendalio.misu.entity.UserInfoResultEntity;

import com.blankj.utilcode.util.ToastUtils;

public class BindAccountObserver extends BaseObserver<UserInfoResultEntity> {
    public final SettingActivity activity;
    public BindAccountObserver(SettingActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Returns false for every request this observer handles, whatever the error.
     */
    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(UserInfoResultEntity userInfoResultEntity) {
        ToastUtils.showLong("绑定成功");
        SettingActivity.getPresenter(activity).dismiss();
        // Runs after the dismiss, so the reload starts only once that object has been dismissed.
        activity.requestData();
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        SettingActivity.getPresenterHelper(activity).dismiss();
    }

    @Override
    public void handleBusinessError(final UserInfoResultEntity bean) {
        super.handleBusinessError(bean);
        SettingActivity.getPresenterCopy(activity).dismiss();
    }
}
