/*
 * Handles a link-conversion response and opens the returned URL wherever browserType points: a
 * ShopLinkOpener method, the in-app webview, or an external browser. hostContext is the screen
 * everything starts from. AuthConfirmListener also reads it when the authorization dialog is
 * confirmed. Business errors either open that dialog or show a toast.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.entity.TPWDEntify;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.net.BaseObserver;

public final class TpwdCallback extends BaseObserver<TPWDEntify> {
    public final String title;
    public final String browserType;
    public final Context hostContext;

    public TpwdCallback(Context context, String browserType, Context hostContext, String title) {
        super(context);
        this.browserType = browserType;
        this.hostContext = hostContext;
        this.title = title;
    }

    @Override
    public void onSuccess(TPWDEntify t) {
        // A browserType with no case does nothing, and a null browserType throws
        // NullPointerException in the switch. The ShopLinkOpener branches cast hostContext to
        // Activity.
        switch (browserType) {
            case "tb_browser":
                ShopLinkOpener.openTaobaoUrl(((Activity) hostContext), t.getResult().getUrl());
                break;
            case "jd_browser":
                ShopLinkOpener.openJdLink(((Activity) hostContext), t.getResult().getUrl());
                break;
            case "pdd_browser":
                ShopLinkOpener.openPinduoduoLink(((Activity) hostContext), t.getResult().getUrl());
                break;
            case "vip_browser":
                ShopLinkOpener.openVipshopLink(((Activity) hostContext), t.getResult().getUrl());
                break;
            case "native_browser":
                WebviewActivity.startPlainWebview(hostContext, t.getResult().getUrl(),title);
                break;
            case "external_browser":
                // A null URL leaves without starting anything.
                if (t.getResult().getUrl() == null) {
                    break;
                }
                Intent intent = new Intent();
                if (t.getResult().getUrl()!=null&&(!t.getResult().getUrl().startsWith("http")&&!t.getResult().getUrl().startsWith("file:///"))){
                    intent.setData(Uri.parse("https://" + t.getResult().getUrl()));//Url 就是你要打开的网址
                }else {
                    intent.setData(Uri.parse( t.getResult().getUrl()));//Url 就是你要打开的网址
                }

                intent.setAction(Intent.ACTION_VIEW);
                hostContext.startActivity(intent); //启动浏览器
                break;
        }
    }

    /**
     * Overrides BaseObserver's business-error handling for this request; value carries the
     * server's message.
     */
    @Override
    public void handleBusinessError(TPWDEntify value) {
        // Only this exact message opens the authorization dialog, whose confirm goes to
        // AuthConfirmListener. Any other business error is shown through ToastUtils.showLong.
        if (TextUtils.equals("未拼多多授权备案", value.getMessage())){
            new XPopup.Builder(hostContext)
                    .asConfirm("您当前还未进行拼多多授权\n授权成功才可正常下单或分享",
                            null, "取消", "前往授权", new AuthConfirmListener(this), null, false, R.layout.dialog_confirm)
                    .show();
        }else{
            ToastUtils.showLong(value.getMessage());
        }

    }

    /**
     * This hook and the next one both return false, as in the other callbacks.
     */
    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
