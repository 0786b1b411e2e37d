// Stand-in for Umeng share SDK: UMShareAPI. WeChat counts as installed when its package is on the
// device; its sign-in can't be reached here, so getPlatformInfo answers at once with the test
// identity below, and deleteOauth clears it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String TEST_OPENID = "wx-test-openid";
    public static final String TEST_UNIONID = "wx-test-unionid";
    public static final String TEST_NAME = "微信测试用户";
    public static final String TEST_ICONURL = "";

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private Map<String, String> signedIn;
    private UMShareConfig config;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The platform argument is ignored and only the WeChat package is checked, unlike Umeng, which
     * checks the platform given.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        signedIn = new HashMap<>();
        signedIn.put("openid", TEST_OPENID);
        signedIn.put("unionid", TEST_UNIONID);
        signedIn.put("name", TEST_NAME);
        signedIn.put("iconurl", TEST_ICONURL);
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(signedIn));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signedIn = null;
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>());
    }

    /**
     * Does nothing in this stub, unlike Umeng, which hands the result on to the platform's
     * handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }
}
