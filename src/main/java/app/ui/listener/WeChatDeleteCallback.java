package app.ui.listener;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 取消微信授权的回调类
 * The screens that remove the WeChat authorization (login, settings) do not wait for the result,
 * so every callback is empty.
 */
public class WeChatDeleteCallback implements UMAuthListener {

    public final Activity activity;

    public WeChatDeleteCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
