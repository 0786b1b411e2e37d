/*
 * Points the base picture-code observer at LoginCheckActivity's image view. The base class is
 * named in full because it shares this class's simple name.
 */
package app.module.common.observer;

import android.content.Context;

import com.rendalio.misu.activity.LoginCheckActivity;

/**
 * 图形验证码回调类：把返回的图片地址显示出来
 */
public class PicCodeObserver extends app.common.core.callback.PicCodeObserver {

    public PicCodeObserver(LoginCheckActivity activity, Context context) {
        super(LoginCheckActivity.getPicCodeImage(activity), context);
    }
}
