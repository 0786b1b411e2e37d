package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.activity.SplashActivity;
import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.entity.ResultCouponUrlEntity;
import com.rendalio.misu.entity.SignInfo;

import app.dialog.DisabledDialog;
import app.dialog.RebateJumpDialog;
import app.net.ApiClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class ShopLinkOpener {
    /**
     * Log tag that TradeLogCallback also uses.
     */
    public static final String TAG = "ALiBaiChuanUtil";

    /**
     * The redirect_uri value is left empty so openAuthPage can append its URL-encoded callback.
     */
    public static final String TAOBAO_AUTH_URL = "https://oauth.taobao.com/authorize?response_type=code&client_id=APP_KEY_PLACEHOLDER&view=wap&redirect_uri=";

    /**
     * The link request runs on the io scheduler and its result is delivered on the main thread,
     * where PddAuthCallback starts WebviewActivity.
     */
    public static void submitSignInfo(Context context){
        ApiClient.getInstance().getApiService().getPddAuthLinkUrl(new SignInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PddAuthCallback(context, context));
    }

    /**
     * 调用淘宝授权页面
     */
    public static void openAuthPage(Activity context, WebView... webViews) {
        // The redirect carries clientType=1 and the current userId. It is built before the empty
        // check, and an empty callback setting replaces it with a fixed default callback that has
        // the same query.
        String redirectUrl = MisuApplication.settings.getAli_callback_url() + "?clientType=1&uid=" + MisuApplication.userId;
        Log.e("author", redirectUrl);
        if (TextUtils.isEmpty(MisuApplication.settings.getAli_callback_url())) {
            redirectUrl = "http://api.example/callback/authRelationId?clientType=1&uid=" + MisuApplication.userId;
            Log.e("authorcallback", redirectUrl);
        }

        String authUrl;

        try {
            // Encoding the whole redirect keeps its '?' and '&' inside redirect_uri:
            // "?clientType=1&uid=5" becomes "%3FclientType%3D1%26uid%3D5". openTaobaoUrl then
            // applies its own login and platform checks.
            authUrl = TAOBAO_AUTH_URL + URLEncoder.encode(redirectUrl, "UTF-8");
            openTaobaoUrl(context, authUrl, webViews);
            Log.e("authorcallback", authUrl);
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch exists to satisfy the
            // checked exception; it logs the error and shows a retry toast.
            e.printStackTrace();
            Log.e("出错", "22222");
            ToastUtils.showShort(R.string.error_retry_please);
        }
    }

    /**
     * 打开淘宝链接，但是会在末尾加上relationId参数
     */
    public static void openTaobaoLink(Activity context, String url, WebView... webViews) {
        // Without a relation id nothing is opened; the user is sent to WebviewActivity's
        // authorization page instead.
        if (!MisuApplication.hasRelationId()) {
            WebviewActivity.startTaobaoAuthorization(context);
            return;
        }

        // "&relationId=" is appended unconditionally, so a non-empty url needs an existing query
        // string: "...item?id=7" becomes "...item?id=7&relationId=R". An empty url falls back to
        // the mobile home page with relationId as its only parameter.
        url = TextUtils.isEmpty(url)
                ? "https://m.taobao.com?relationId=" + MisuApplication.user.getRelationId()
                : url + "&relationId=" + MisuApplication.user.getRelationId();
        openTaobaoUrl(context, url, webViews);
    }

    public static void openPinduoduoLink(Activity context, String url) {

        // userId 0 counts as logged out: the method shows a toast, opens the login screen and
        // opens no link.
        if (MisuApplication.userId == 0) {
            ToastUtils.showLong("请先登录");
            LoginActivity.startActivity(context);
            return;
        }
        if (!MisuApplication.isPlatform3Allowed()) {
            // When the caller is SplashActivity the dialog is skipped and the call returns without
            // any message.
            if(!(context instanceof SplashActivity)){
                DisabledDialog disabledDialog = new DisabledDialog(context);
                disabledDialog.showDisabledInfo(MisuApplication.platform3Reason,"拼多多");
            }
            return;
        }
        // A null url shows only the good_offline_or_guo_qi toast.
        if (url != null) {
            // When AppUtils.isAppInstalled passes for this package, the link opens in the in-app web page. Otherwise
            // it goes to whichever app handles ACTION_VIEW.
            if (AppUtils.isAppInstalled("com.xunmeng.pinduoduo")) {
                WebviewActivity.startPlainWebview(context, url, "拼多多");
            } else {
                Intent intent = new Intent();
                if (url != null && !url.startsWith("http") && !url.startsWith("file:///")) {
                    intent.setData(Uri.parse("https://" + url));
                } else {
                    intent.setData(Uri.parse(url));
                }
                intent.setAction(Intent.ACTION_VIEW);
                context.startActivity(intent);
            }
        } else {
            ToastUtils.showShort(R.string.good_offline_or_guo_qi);
        }
    }

    public static void openVipshopLink(Activity context, String url) {
        // String.valueOf logs a null url as the text "null".
        Log.e("info", String.valueOf(url));
        if (MisuApplication.userId == 0) {
            ToastUtils.showLong("请先登录");
            LoginActivity.startActivity(context);
            return;
        }

        // Same gating as openPinduoduoLink, but it uses the platform-4 flag and reason.
        if (!MisuApplication.isPlatform4Allowed()) {
            if(!(context instanceof SplashActivity)){
                DisabledDialog disabledDialog = new DisabledDialog(context);
                disabledDialog.showDisabledInfo(MisuApplication.platform4Reason,"唯品会");
            }
            return;
        }
        if (url != null) {
            // When the package is installed the link opens in the in-app web page; otherwise
            // ACTION_VIEW is used with the same normalisation as openPinduoduoLink.
            if (AppUtils.isAppInstalled("com.achievo.vipshop")) {
                WebviewActivity.startPlainWebview(context, url, "唯品会");
            } else {
                Intent intent = new Intent();
                if (url != null && !url.startsWith("http") && !url.startsWith("file:///")) {
                    intent.setData(Uri.parse("https://" + url));
                } else {
                    intent.setData(Uri.parse(url));
                }
                intent.setAction(Intent.ACTION_VIEW);
                context.startActivity(intent);
            }
        } else {
            ToastUtils.showShort(R.string.good_offline_or_guo_qi);
        }
    }

    /**
     * 调用京东详情页
     */
    public static void openJdLink(Activity context, String url) {
        // The login check happens only here; openJdUrl repeats the platform-2 check but not the
        // login check.
        if (MisuApplication.userId == 0) {
            ToastUtils.showLong("请先登录");
            LoginActivity.startActivity(context);
            return;
        }

        if (!MisuApplication.isPlatform2Allowed()) {
            if(!(context instanceof SplashActivity)){
                DisabledDialog disabledDialog = new DisabledDialog(context);
                disabledDialog.showDisabledInfo(MisuApplication.platform2Reason,"京东");
            }
            return;
        }
        openJdUrl(context, url);
    }

    public static void openTaobaoUrl(Activity context, String url, WebView... webViews) {
        Log.e("taobao ", url);

        // Unlike the other login redirects, this one uses startActivityForResult, so the login
        // result comes back to the calling Activity.
        if (MisuApplication.userId == 0) {
            ToastUtils.showLong("请先登录");
            LoginActivity.startActivityForResult(context);
            return;
        }

        if (!MisuApplication.isPlatform1Allowed()) {
            if(!(context instanceof SplashActivity)){
                DisabledDialog disabledDialog = new DisabledDialog(context);
                disabledDialog.showDisabledInfo(MisuApplication.platform1Reason,"淘宝");
            }
            return;
        }
        // When AppUtils.isAppInstalled fails for the Taobao package, the URL goes to ACTION_VIEW and Baichuan is
        // skipped entirely.
        if (!AppUtils.isAppInstalled("com.taobao.taobao")) {
            Intent intent = new Intent();
            if (url != null && !url.startsWith("http") && !url.startsWith("file:///")) {
                intent.setData(Uri.parse("https://" + url));
            } else {
                intent.setData(Uri.parse(url));
            }
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
            return;
        }

        //(1)、提供给用户的展示参数类
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        //(2)、用户淘客参数的类
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        // The taoke parameters are built with empty strings and then given the pid, adzone id and
        // taokeAppkey extra before they reach AlibcTrade.
        alibcTaokeParams.setPid("PID_PLACEHOLDER");
        alibcTaokeParams.setAdzoneid("ADZONE_ID_PLACEHOLDER");
        alibcTaokeParams.extraParams = new HashMap<>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "TAOKE_APP_KEY_PLACEHOLDER");
        //设置打开类型
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("scheme：\"alisdk://\"");
        // With fail mode NONE the SDK opens no fallback page when the native app cannot be
        // launched; TradeLogCallback logs that case as code -1.
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);

        //(3)、使用百川提供的方式打开url
        HashMap<String, String> trackParams = new HashMap<>();
        // Only the first WebView in the varargs is used; a call without one passes null.
        AlibcTrade.openByUrl(
                context,
                "",
                url,
                webViews != null && webViews.length > 0 ? webViews[0] : null,
                new WebViewClient(),
                new WebChromeClient(),
                alibcShowParams,
                alibcTaokeParams,
                trackParams,
                new TradeLogCallback());

    }

    /**
     * Coupon variant for platform 4. Unlike openVipshopLink, it shows the disabled dialog even on
     * SplashActivity. When the deeplink is missing it dismisses dialog and shows a toast, so
     * dialog must be non-null on that path.
     */
    public static void openVipshopCoupon(BaseActivity activity, ResultCouponUrlEntity.CouponUrlEntity couponUrlEntity, RebateJumpDialog dialog) {
        if (MisuApplication.userId == 0) {
            ToastUtils.showLong("请先登录");
            LoginActivity.startActivity(activity);
            return;
        }

        if (!MisuApplication.isPlatform4Allowed()) {
            DisabledDialog disabledDialog = new DisabledDialog(activity);
            disabledDialog.showDisabledInfo(MisuApplication.platform4Reason,"唯品会");
            return;
        }
        // The deeplink is checked here because the installed-app branch opens it directly.
        if (couponUrlEntity == null || couponUrlEntity.getUrl() == null || couponUrlEntity.getUrl().getDeeplinkUrl() == null) {
            dialog.dismiss();
            ToastUtils.showShort(R.string.good_offline_or_guo_qi);
            return;
        }
        //如果手机安装了唯品会就打开唯品会页面
        if (AppUtils.isAppInstalled("com.achievo.vipshop")) {
            // When AppUtils.isAppInstalled passes, the deeplink opens. Otherwise the plain url opens, with the same
            // https prefixing as the links above.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( couponUrlEntity.getUrl().getDeeplinkUrl())));
        } else {
            Intent intent = new Intent();
            // The fallback opens the entity's plain url with the same https normalisation as the
            // link methods.
            if (couponUrlEntity != null && !couponUrlEntity.getUrl().getUrl().startsWith("http") && !couponUrlEntity.getUrl().getUrl().startsWith("file:///")) {
                intent.setData(Uri.parse("https://" + couponUrlEntity.getUrl().getUrl()));
            } else {
                intent.setData(Uri.parse(couponUrlEntity.getUrl().getUrl()));
            }
            intent.setAction(Intent.ACTION_VIEW);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the mobile home page through Baichuan without any login or platform check. When the
     * app is missing, the user gets a toast and is sent to the market detail page for the package
     * instead.
     */
    public static void openTaobaoHome(Activity activity) {

        //如果手机没有安装淘宝就安装淘宝
        if (!AppUtils.isAppInstalled("com.taobao.taobao")) {
            ToastUtils.showLong("请先安装淘宝");
            MarketLauncher.openMarketDetail(activity,"com.taobao.taobao");
            return;
        }

        //(1)、提供给用户的展示参数类
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        //设置打开类型
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("scheme：\"alisdk://\"");

        // Taoke and tracking parameters are null here, and EmptyTradeCallback discards the
        // outcome.
        AlibcTrade.openByUrl(
                activity,
                "",
                "https://m.taobao.com",
                null,
                new WebViewClient(),
                new WebChromeClient(),
                alibcShowParams,
                null,
                null,
                new EmptyTradeCallback());
    }

    /**
     * Checks only the platform-2 flag, so openJdHome reaches Kepler with no login check.
     */
    public static void openJdUrl(Activity activity, String url) {
        if (!MisuApplication.isPlatform2Allowed()) {
            if(!(activity instanceof SplashActivity)) {
                DisabledDialog disabledDialog = new DisabledDialog(activity);
                disabledDialog.showDisabledInfo(MisuApplication.platform2Reason,"京东");
            }
            return;
        }
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        // Kepler reports the open result through this action; runOnUiThread makes startActivity
        // run on the UI thread whichever thread calls back.
        OpenAppAction openAppAction = (code, androidUrl) -> {

            // 打开京东失败时改用浏览器打开
            activity.runOnUiThread(() -> {
                // Only code 3 triggers the browser fallback; the action ignores every other code.
                if (code == 3) {
                    Intent intent = new Intent();
                    if (url != null && !url.startsWith("http") && !url.startsWith("file:///")) {
                        intent.setData(Uri.parse("https://" + url));
                    } else {
                        intent.setData(Uri.parse(url));
                    }
                    intent.setAction(Intent.ACTION_VIEW);
                    activity.startActivity(intent);
                }
            });
        };
        KeplerApiManager.getWebViewService().openAppWebViewPage(activity, url,
                keplerAttachParameter,
                openAppAction
        );
    }

    /**
     * Sends a fixed mobile home-page URL through openJdUrl, so the same platform-2 check applies.
     */
    public static void openJdHome(BaseActivity activity) {
        //打开h5京东首页
        String myUrl = "https://m.jd.com/?isopen=1&ad_od=1&allowJDApp=1";
        openJdUrl(activity,myUrl);
    }

    /**
     * Coupon variant for platform 3 with the same login and platform gating as openVipshopCoupon.
     * It checks only the entity and its url for null, and it dismisses dialog after showing the
     * toast.
     */
    public static void openPinduoduoCoupon(BaseActivity activity, ResultCouponUrlEntity.CouponUrlEntity couponUrlEntity, RebateJumpDialog dialog) {
        if (MisuApplication.userId == 0) {
            ToastUtils.showLong("请先登录");
            LoginActivity.startActivity(activity);
            return;
        }

        if (!MisuApplication.isPlatform3Allowed()) {
            DisabledDialog disabledDialog = new DisabledDialog(activity);
            disabledDialog.showDisabledInfo(MisuApplication.platform3Reason,"拼多多");
            return;
        }
        if (couponUrlEntity == null || couponUrlEntity.getUrl() == null) {
            ToastUtils.showShort(R.string.good_offline_or_guo_qi);
            dialog.dismiss();
            return;
        }
        boolean hasPDD = AppUtils.isAppInstalled("com.xunmeng.pinduoduo");
        //如果手机安装了拼多多,则跳转到原生拼多多
        if (hasPDD) {
            // When AppUtils.isAppInstalled passes, schema_url opens. Otherwise the plain url opens, without any
            // https prefixing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(couponUrlEntity.getUrl().getSchema_url())));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(couponUrlEntity.getUrl().getUrl())));
        }
    }
}
