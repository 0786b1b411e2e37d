/*
 * On a successful login, posts a LoginSession carrying the returned MineEntity on the EventBus,
 * dismisses the auth presenter, sets LOGIN_RESULT_CODE as the activity result and finishes
 * LoginActivity. A business error runs the base handling first and then calls
 * LoginActivity.removeWeChatAuth.
 */
package app.ui.listener;

import android.content.Context;

import app.event.LoginSession;
import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.entity.MineEntity;

import org.greenrobot.eventbus.EventBus;

public class LoginCallback extends BaseObserver<MineEntity> {
    public LoginCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Activity引用
     */
    public final LoginActivity activity;

    @Override
    public void onSuccess(MineEntity mineEntity) {
        EventBus.getDefault().post(new LoginSession(mineEntity));
        LoginActivity.getAuthPresenter(activity).dismiss();
        // The result is set before finish so the calling activity receives LOGIN_RESULT_CODE.
        activity.setResult(LoginActivity.LOGIN_RESULT_CODE);
        activity.finish();
    }

    @Override
    public void handleBusinessError(MineEntity bean) {
        super.handleBusinessError(bean);
        LoginActivity.removeWeChatAuth(activity);
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

}
