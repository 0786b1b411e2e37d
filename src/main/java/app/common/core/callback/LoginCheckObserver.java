/*
 * Handles the reply to the phone and code login: on success it posts the returned user as a
 * LoginSession on the default EventBus and then closes the screen; errors go through BaseObserver
 * without its error view.
 */
package app.common.core.callback;

import android.app.Activity;
import android.content.Context;

import app.event.LoginSession;
import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.entity.MineEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号验证码登录的回调类：登录后关闭页面
 */
public class LoginCheckObserver extends BaseObserver<MineEntity> {
    public final Activity activity;

    public LoginCheckObserver(LoginV2Activity activity, Context context) {
        this((Activity) activity, context);
    }

    /**
     * Takes any Activity, while the public constructor narrows callers to the login screen.
     */
    protected LoginCheckObserver(Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineEntity mineEntity) {
        EventBus.getDefault().post(new LoginSession(mineEntity));
        activity.finish();
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
