/*
 * Listener for the WeChat authorization flow started from LoginActivity. onStart shows the
 * activity's login presenter. onComplete dismisses the code presenter, shows a toast and, when
 * data is not empty, calls loginWithDetails. onError shows the throwable's message and dismisses
 * the phone presenter, and onCancel dismisses the WeChat presenter.
 */
package app.ui.listener;

import android.view.View;

import com.rendalio.misu.activity.LoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

/**
 * 微信授权回调类
 * 处理微信授权登录的成功、取消、错误和开始回调
 */
public class WeChatInfoCallback implements UMAuthListener {

    /**
     * 登录Activity实例
     */
    public final LoginActivity activity;
    /**
     * 登录类型
     */
    public final String type;


    public WeChatInfoCallback(LoginActivity activity, String type) {
        this.activity = activity;
        this.type = type;

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LoginActivity.getLoginPresenter(activity).show();

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // ToastUtils.showLong runs before the ObjectUtils.isNotEmpty check, so it is called even when
        // login does not proceed.
        LoginActivity.getCodePresenter(activity).dismiss();
        ToastUtils.showLong("微信授权登录成功");
        if (ObjectUtils.isNotEmpty(data)) {
            String loginType = "";
            // The login type is "1" when the phone login group is visible and "2" otherwise, so a
            // group that is INVISIBLE or GONE gives "2".
            if ((LoginActivity.getPhoneLoginGroup(activity).getVisibility() == View.VISIBLE)) {
                loginType = "1";
            } else {
                loginType = "2";
            }
            // Passes the login type, the stored type, and the openid, unionid, name and iconurl
            // values from data. A key missing from the map gives null, which is passed on as is.
            LoginActivity.loginWithDetails(activity, loginType, type, data.get("openid"), data.get("unionid"), data.get("name"), data.get("iconurl"));
        }


    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showLong(t.getMessage());
        LoginActivity.getPhonePresenter(activity).dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LoginActivity.getWeChatPresenter(activity).dismiss();
    }
}
