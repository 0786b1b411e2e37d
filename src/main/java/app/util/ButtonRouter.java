/*
 * Turns a configured button (BtnBean) into navigation. routeByType is the entry point: it
 * normalizes the URL, sends login-gated links to LoginActivity, then dispatches on the button's
 * type string. Type "0" goes on to routeByName, which dispatches on the button's name to a screen.
 * Both methods start screens directly from the given Context and cast it where a screen needs an
 * Activity, so callers must pass an Activity for those branches. Unknown types or names do
 * nothing.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.BrandSpecialSellActivity;
import com.rendalio.misu.activity.BrowserRecordActivity;
import com.rendalio.misu.activity.CaiZhuangXiLieActivity;
import com.rendalio.misu.activity.CategroyDetailActivity;
import com.rendalio.misu.activity.FeedbackActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.InviteActivity;
import com.rendalio.misu.activity.InviteCodeActivity;
import com.rendalio.misu.activity.LiuLanRecordActivity;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.MuYingZhuanChangActivity;
import com.rendalio.misu.activity.NewComerGoodActivity;
import com.rendalio.misu.activity.PaiHangBangActivity;
import com.rendalio.misu.activity.PlatfromRecommodActivity;
import com.rendalio.misu.activity.ReceiveCashActivity;
import com.rendalio.misu.activity.SeasonHotActivity;
import com.rendalio.misu.activity.SecondActivityAcitivity;
import com.rendalio.misu.activity.SubmitOrderActivity;
import com.rendalio.misu.activity.TakeFoodActivity;
import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.activity.XiuXianLingShiActivity;
import com.rendalio.misu.entity.BtnBean;

import com.blankj.utilcode.util.ToastUtils;

public class ButtonRouter {

    /**
     * Dispatches on item.getName(). A name with no case does nothing, and so do the names "ysjc"
     * and "bill". A null name makes the String switch throw NullPointerException.
     */
    public static void routeByName(Context ctx, BtnBean item) {

        switch (item.getName()) {
            case "phb":
                PaiHangBangActivity.launch(ctx);
                break;
            case "invite":
                InviteActivity.Companion.start(ctx);
                break;
            case "djrg":
                SeasonHotActivity.launch(ctx);
                break;
            case "xxls":
                XiuXianLingShiActivity.start(ctx);
                break;
            case "czxl":
                CaiZhuangXiLieActivity.start2(ctx);
                break;
            case "mysx":
                MuYingZhuanChangActivity.startActivity(ctx);
                break;
            case "historyRecord":
                LiuLanRecordActivity.launch(ctx);
                break;
            case "ysjc":
                break;
            case "bindorder":
                SubmitOrderActivity.Companion.start(ctx);
                break;
            case "pptm":
                BrandSpecialSellActivity.start(ctx);
                break;
            case "bill":
                break;
            case "pttj_tb":
                // Each platform opens only when its switch flag is exactly "1"; otherwise the
                // configured message goes to ToastUtils.showShort. The second argument differs per platform: 1
                // here, then 3, 2 and 4 below.
                if (MisuApplication.settings.getPlatform_switch().getTb_is_open().equals("1")) {
                    PlatfromRecommodActivity.Companion.start(ctx, 1, item);
                } else {
                    ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());

                }
                break;
            case "pttj_pdd":
                if (MisuApplication.settings.getPlatform_switch().getPdd_is_open().equals("1")) {
                    PlatfromRecommodActivity.Companion.start(ctx, 3, item);
                } else {
                    ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
                }
                break;
            case "pttj_jd":
                if (MisuApplication.settings.getPlatform_switch().getJd_is_open().equals("1")) {
                    PlatfromRecommodActivity.Companion.start(ctx, 2, item);
                } else {
                    ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
                }
                break;
            case "pttj_wph":
                if (MisuApplication.settings.getPlatform_switch().getVip_is_open().equals("1")) {
                    PlatfromRecommodActivity.Companion.start(ctx, 4, item);
                } else {
                    ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
                }
                break;
            case "system_message":
                // Opens MainActivity on a message tab: index 2 for system messages here, and 0 for
                // user messages below.
                MainActivity.startActivityWithMessageIndex(ctx, 2);
                break;
            case "user_message":
                MainActivity.startActivityWithMessageIndex(ctx, 0);
                break;
            case "sryqm":
                InviteCodeActivity.Companion.start(ctx);
                break;
            case "fl":
                // The category id is everything after the first "=" in the URL, so "list?cid=12"
                // gives "12". With no "=", indexOf returns -1, the start index becomes 0, and the
                // whole URL is used.
                String cid = item.getUrl().substring(item.getUrl().indexOf("=") + 1);
                CategroyDetailActivity.start(ctx, cid);
                break;
            case "hd":
                SecondActivityAcitivity.Companion.start(ctx, item);
                break;
            case "nc":
                // ctx must be a MainActivity here; any other Context throws ClassCastException.
                NewComerGoodActivity.Companion.launch(((MainActivity) ctx), item);
                break;
            case "yjfk":
                FeedbackActivity.Companion.start(ctx);
                break;
            case "browse":
                BrowserRecordActivity.Companion.start(ctx);
                // Besides opening the record screen, this button also reports a read-history event
                // to AnalyticsTracker.
                AnalyticsTracker.INSTANCE.trackReadHistory();
                break;
            case "cash":
                // ctx must be an Activity for this cast to succeed.
                ReceiveCashActivity.Companion.start(((Activity) ctx));
                break;
            case "waimai":
                TakeFoodActivity.Companion.start(ctx, item.getExt().getTask_out_list());
                break;
        }
    }

    /**
     * Entry point for a button tap, and the order of steps matters. The null check lets the
     * contains and Uri.parse calls below run on every button. The login gate runs before the type
     * check, so a gated URL redirects even when the type is empty.
     */
    public static void routeByType(Context ctx, BtnBean btnBean) {
        if (btnBean.getUrl() == null)
            btnBean.setUrl("");
        // Any URL containing "isLogin=1" stops here: a long toast asks the user to log in, and
        // LoginActivity opens instead of the target.
        if (btnBean.getUrl().contains("isLogin=1")) {
            ToastUtils.showLong(ctx.getString(R.string.please_login_first));
            LoginActivity.startActivity(ctx);
            return;
        }
        // An empty or null type means the button has no action.
        if (TextUtils.isEmpty(btnBean.getType())) {
            return;
        }
        switch (btnBean.getType()) {
            case "0":
                routeByName(ctx, btnBean);
                break;
            // Type "1" is a web page, except for the names "yjfk", "invite" and "bindorder", which
            // open their native screens just as routeByName does.
            case "1":
                if (btnBean.getName().equals("yjfk")) {
                    FeedbackActivity.Companion.start(ctx);
                } else if (btnBean.getName().equals("invite")) {
                    InviteActivity.Companion.start(ctx);
                } else if (btnBean.getName().equals("bindorder")) {
                    SubmitOrderActivity.Companion.start(ctx);
                } else {
                    // Buttons named "tttjb", or whose URL lacks the v7api prefix, go through
                    // launchWebview. URLs with that prefix use WebviewActivity.startActivity
                    // instead.
                    if (btnBean.getName().equals("tttjb") || !btnBean.getUrl().contains("http://v7api.mall.example/")) {
                        WebviewActivity.launchWebview(ctx, btnBean.getUrl(), btnBean.getTitle());
                    } else {
                        WebviewActivity.startActivity(ctx, btnBean.getUrl(), btnBean.getTitle());
                    }
                }
                break;
            case "2":
                // Type "2" hands the URL to any app that handles ACTION_VIEW. If no app handles
                // it, startActivity throws ActivityNotFoundException, which is caught and ignored.
                Intent intent = new Intent();
                intent.setData(Uri.parse(btnBean.getUrl()));//Url 就是你要打开的网址
                intent.setAction(Intent.ACTION_VIEW);
                try {
                    ctx.startActivity(intent); //启动浏览器
                } catch (ActivityNotFoundException e) {
                    // no app can handle this URL
                }
                break;
            // Types "3" to "6" each hand the URL to a different ShopLinkOpener method. The casts
            // require an Activity, and a BaseActivity for type "4".
            case "3":
                ShopLinkOpener.openTaobaoLink(((Activity) ctx), btnBean.getUrl());
                break;
            case "4":
                ShopLinkOpener.openJdLink(((BaseActivity) ctx), btnBean.getUrl());
                break;
            case "5":
                ShopLinkOpener.openPinduoduoLink(((Activity) ctx), btnBean.getUrl());
                break;
            case "6":
                ShopLinkOpener.openVipshopLink(((Activity) ctx), btnBean.getUrl());
                break;

            case "7":
                // Type "7" opens the URL through WebviewActivity.startTaobaoPageWithRelation,
                // using the button title.
                WebviewActivity.startTaobaoPageWithRelation(ctx, btnBean.getUrl(), btnBean.getTitle());
                break;
            case "8":
                // Type "8" opens the goods detail from the button's ext data rather than from its
                // URL.
                GoodDetailActivity.startActivity(ctx, btnBean.getExt().getGood_detail());
                break;
            // Type "10" opens the same cash screen as the "cash" name in routeByName. Other types,
            // such as "9", fall out of the switch unhandled.
            case "10":
                ReceiveCashActivity.Companion.start(((Activity) ctx));
                break;

        }
    }


}
