package app.ui.listener;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.rendalio.misu.activity.WebviewActivity;

import app.util.ShopLinkOpener;

import f.b.a.b.pb;
import f.w.a.k_2;

public class AlibcLoginListener implements AlibcLoginCallback {

    public final WebviewActivity activity;

    public AlibcLoginListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        WebviewActivity.getLoadingDialogInstance(activity).dismiss();
        pb.b("请您进行淘宝授权后再进行操作");
        k_2.a((Object) ("淘宝授权登录失败信息=" + msg));
        activity.finish();
    }

    @Override
    public void onSuccess(int code, String userId, String s1) {
        WebviewActivity.getLoadingDialog(activity).dismiss();
        k_2.a((Object) ("onSuccess: " + userId + "s1: " + s1));
        k_2.a((Object) ("获取淘宝用户信息: " + AlibcLogin.getInstance().getSession()));
        ShopLinkOpener.openAuthPage(activity, WebviewActivity.getWebView(activity));
    }
}
