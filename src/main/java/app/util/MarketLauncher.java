package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

public class MarketLauncher {
    public static void openMarketDetail(Context ctx, String name) {
        try {
            Uri uri = Uri.parse("market://details?id=" + name);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        } catch (Exception e) {
            ToastUtils.showLong("您的手机未安装应用市场");
            e.printStackTrace();
        }
    }

    public static void openTencentStore(Context ctx){
        try {
            if (AppUtils.isAppInstalled("com.tencent.android.qqdownloader")) {
                //说明有腾讯应用商店，有首选
                Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Pinning the intent to the store package keeps other market apps from answering
                // it. Without that store app, a web page opens instead, and any failure is only
                // printed.
                intent.setPackage("com.tencent.android.qqdownloader");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } else {
                //无腾讯应用商店  用系统默认
                Uri uri = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=" + AppUtils.getAppPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ctx.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
