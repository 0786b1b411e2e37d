/*
 * Shares a web link, with a title, a description and an optional thumbnail, to the platform in
 * shareMdia through the share SDK.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.blankj.utilcode.util.ToastUtils;

public class ShareHelper {

    /**
     * 跳转到分享界面
     */
    public static void share2(Activity activity, String targetUrl, String title, String description, String thumbUrl, SHARE_MEDIA shareMdia) {
        //判断是否安装微信APP
        // WeChat must be installed whatever platform shareMdia names. Without it, a message is
        // shown and nothing is shared.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showLong("请先安装微信");
            return;
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);
        umWeb.setDescription(description);
        // A null or empty thumbUrl leaves the link without a thumbnail.
        if (!TextUtils.isEmpty(thumbUrl)) {
            UMImage image = new UMImage(activity, thumbUrl);
            umWeb.setThumb(image);
        }
        // The share goes to shareMdia's platform, which need not be WeChat.
        new ShareAction(activity)
                .setPlatform(shareMdia)
                .withMedia(umWeb)
                .setCallback(new NoOpShareListener())
                .share();
    }
}
