package app.common.core.callback;

import android.content.Context;

import app.event.LoginSession;
import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.entity.MineEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号验证码登录的回调类
 */
public class LoginCheckObserver extends BaseObserver<MineEntity> {
    public final LoginV2Activity activity;

    public LoginCheckObserver(LoginV2Activity activity, Context context) {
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
