/*
 * Handles the result of a Taobao login started from a WebviewActivity. Failure dismisses the
 * loading dialog, asks the user to authorize, and closes the activity. Success dismisses the
 * dialog, logs the session, and opens the authorization page in the activity's web view.
 */
package app.ui.listener;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.rendalio.misu.activity.WebviewActivity;

import app.util.ShopLinkOpener;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

public class AlibcLoginListener implements AlibcLoginCallback {

    public final WebviewActivity activity;

    public AlibcLoginListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        WebviewActivity.getLoadingDialogInstance(activity).dismiss();
        ToastUtils.showLong("请您进行淘宝授权后再进行操作");
        Logger.d("淘宝授权登录失败信息=" + msg);
        // Closing the activity on failure returns the user to the previous screen instead of
        // leaving them on a page that needs authorization.
        activity.finish();
    }

    @Override
    public void onSuccess(int code, String userId, String s1) {
        WebviewActivity.getLoadingDialog(activity).dismiss();
        Logger.d("onSuccess: " + userId + "s1: " + s1);
        Logger.d("获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
        ShopLinkOpener.openAuthPage(activity, WebviewActivity.getWebView(activity));
    }
}
