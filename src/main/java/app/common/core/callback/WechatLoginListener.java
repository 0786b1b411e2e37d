/*
 * Reacts to the steps of the WeChat authorization through the social SDK's listener: start shows a
 * progress popup, while completion, error and cancel each dismiss a popup of the login screen. On
 * completion the openid from the returned map is passed as the last argument of runRequestLogin,
 * with the other arguments empty.
 */
package app.common.core.callback;

import com.rendalio.misu.activity.LoginV2Activity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

/**
 * 微信授权回调类：授权成功后用微信 openid 登录
 */
public class WechatLoginListener implements UMAuthListener {

    public final LoginV2Activity activity;

    public WechatLoginListener(LoginV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LoginV2Activity.getProgressPopup(activity).show();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        LoginV2Activity.getProgressView(activity).dismiss();
        ToastUtils.showLong("微信授权登录成功");
        // An empty or null map skips the login, leaving only the success toast.
        if (ObjectUtils.isNotEmpty(data)) {
            LoginV2Activity.runRequestLogin(activity, "", "", "", "", "", "", "", data.get("openid"));
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showLong(t.getMessage());
        LoginV2Activity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LoginV2Activity.getWaitingPopup(activity).dismiss();
    }
}
