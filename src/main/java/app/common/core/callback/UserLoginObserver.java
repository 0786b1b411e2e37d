/*
 * Handles the reply to a login made after Taobao or WeChat authorization. Success posts the
 * returned user as a LoginSession on the default EventBus and closes the login screen. A business
 * error first runs BaseObserver's handling, then logs out of Taobao and removes the WeChat
 * authorization, so neither authorization stays in place after a failed login.
 */
package app.common.core.callback;

import android.content.Context;

import app.event.LoginSession;
import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.entity.MineEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 淘宝或微信授权后登录的回调类
 */
public class UserLoginObserver extends BaseObserver<MineEntity> {
    /**
     * Each string field holds the matching constructor argument as given, empty or null included.
     */
    public final LoginV2Activity activity;
    public final String mobileCode;
    public final String alibaba;
    public final String alipay;
    public final String alipayUid;
    public final String babyAlibaba;
    public final String instance;
    public final String openId;

    public UserLoginObserver(LoginV2Activity activity, Context context, String mobileCode, String alibaba, String alipay,
                             String alipayUid, String babyAlibaba, String instance, String openId) {
        super(context);
        this.activity = activity;
        this.mobileCode = mobileCode;
        this.alibaba = alibaba;
        this.alipay = alipay;
        this.alipayUid = alipayUid;
        this.babyAlibaba = babyAlibaba;
        this.instance = instance;
        this.openId = openId;
    }

    @Override
    public void onSuccess(MineEntity mineEntity) {
        EventBus.getDefault().post(new LoginSession(mineEntity));
        activity.finish();
    }

    @Override
    public void handleBusinessError(MineEntity bean) {
        super.handleBusinessError(bean);
        LoginV2Activity.runLogoutTaobao(activity);
        LoginV2Activity.runDeleteWechatAuth(activity);
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
