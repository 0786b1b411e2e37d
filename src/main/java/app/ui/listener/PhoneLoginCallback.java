/*
 * After a successful phone login, posts a LoginSession with the returned MineEntity on the
 * EventBus, sets LOGIN_RESULT_CODE as the result and finishes LoginActivity. Errors use the base
 * observer's handling without its error view.
 */
package app.ui.listener;

import android.content.Context;

import app.event.LoginSession;
import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.entity.MineEntity;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginCallback extends BaseObserver<MineEntity> {
    /**
     * Activity引用
     */
    public final LoginActivity activity;
    public PhoneLoginCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineEntity bean) {
        EventBus.getDefault().post(new LoginSession(bean));
        // Set before finish so the result reaches the caller.
        activity.setResult(LoginActivity.LOGIN_RESULT_CODE);
        activity.finish();
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
