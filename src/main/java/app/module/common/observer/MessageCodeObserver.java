/*
 * Hooks the SMS-code request of LoginCheckActivity into MobileCodeObserver, handing over the
 * activity's code button and a callback that refreshes its picture code.
 */
package app.module.common.observer;

import android.content.Context;

import app.common.core.callback.MobileCodeObserver;

import com.rendalio.misu.activity.LoginCheckActivity;

/**
 * 短信验证码发送回调类
 */
public class MessageCodeObserver extends MobileCodeObserver {

    public MessageCodeObserver(LoginCheckActivity activity, Context context) {
        super(LoginCheckActivity.getValidCodeButton(activity), () -> LoginCheckActivity.refreshPicCode(activity), context);
    }
}
