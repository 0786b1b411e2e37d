/*
 * Bridges the Taobao authorization to the app login: failure dismisses a popup, shows a toast and
 * logs the message; success dismisses the loading view and calls runRequestLogin with the Taobao
 * user id and nick, every other argument empty.
 */
package app.common.core.callback;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.rendalio.misu.activity.LoginV2Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

/**
 * 淘宝授权登录回调类：授权成功后用淘宝账号登录
 */
public class TaobaoLoginCallback implements AlibcLoginCallback {

    public final LoginV2Activity activity;

    public TaobaoLoginCallback(LoginV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        LoginV2Activity.getLoadingPopup(activity).dismiss();
        ToastUtils.showLong("淘宝授权登录失败");
        Logger.d("淘宝授权登录失败信息=" + msg);
    }

    @Override
    public void onSuccess(int code, String userId, String nick) {
        LoginV2Activity.getLoadingView(activity).dismiss();
        Logger.d("onSuccess: " + userId + " nick: " + nick);
        // Only the third and sixth arguments carry values here.
        LoginV2Activity.runRequestLogin(activity, "", "", userId, "", "", nick, "", "");
    }
}
