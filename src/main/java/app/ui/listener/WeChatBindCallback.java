/*
 * Holds the phone number and token from a login attempt. When the server reports whether that
 * phone needs WeChat authorization, it either logs in directly with the phone and token, or shows
 * a toast and starts WeChat login with the token. The error view is turned off.
 */
package app.ui.listener;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.entity.CheckPhoneIsNeedAuthorResultEntity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 检查手机号是否需要微信授权的回调类
 */
public class WeChatBindCallback extends BaseObserver<CheckPhoneIsNeedAuthorResultEntity> {
    /**
     * 手机号码参数
     */
    public final String phone;
    /**
     * 登录token参数
     */
    public final String token;
    /**
     * 登录Activity实例
     */
    public final LoginActivity activity;

    public WeChatBindCallback(LoginActivity activity, Context context, String phone, String token) {
        super(context);
        this.activity = activity;
        this.phone = phone;
        this.token = token;
    }

    /**
     * 成功响应处理方法
     * 无需微信授权时直接登录，否则提示先绑定微信
     *
     * @param entity 检查结果实体
     */
    @Override
    public void onSuccess(CheckPhoneIsNeedAuthorResultEntity entity) {
        // A null entity does nothing, so neither login path starts.
        if (entity != null) {
            // Only the exact string "0" leads to phone login; any other value, including an empty
            // string, leads to WeChat login. The getter's value must not be null, since equals is
            // called on it.
            if (entity.is_need_wechat_auth().equals("0")){
                LoginActivity.loginWithPhone(activity, phone, token);
            }else {
                ToastUtils.showLong("请先绑定微信");
                LoginActivity.startWeChatLogin(activity, token);

            }
        }
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

}
