/*
 * Observer for a request built from clipboard text. Both success and business error open a text
 * dialog through MisuApplication.showTextDialog, unless SplashActivity or GuideActivity is on top;
 * in that case the response is dropped. On success the dialog gets the result's avatar and the
 * trimmed clipboard text. On a business error it gets the entity's message and the fixed string
 * "2". The base observer's error view, loading indicator and empty check are turned off.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.GuideActivity;
import com.rendalio.misu.activity.SplashActivity;
import com.rendalio.misu.entity.HelpFreeOrderEntity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 帮助免单信息回调
 * 处理剪贴板中帮助免单信息
 */
public class HelpFreeOrderCallback extends BaseObserver<HelpFreeOrderEntity> {


    /**
     * 主应用实例
     */
    public final MisuApplication application;
    /**
     * 当前的剪贴板内容
     */
    public final CharSequence text;


    public HelpFreeOrderCallback(MisuApplication application, Context context, CharSequence text) {
        super(context);
        this.application = application;
        this.text = text;
    }

    @Override
    public void onSuccess(HelpFreeOrderEntity result) {
        toShowTextDialog(result);
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public void handleBusinessError(HelpFreeOrderEntity entity) {
        showTextDialog(entity);
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }


    private void toShowTextDialog(HelpFreeOrderEntity result) {
        Activity activity = ActivityUtils.getTopActivity();
        // The top activity is read when the response arrives. A response that lands while splash
        // or guide is in front shows no dialog and is not kept for later.
        if (!(activity instanceof SplashActivity) && !(activity instanceof GuideActivity)) {
            String avatar = result.getResult().getAvatar();
            // trim() drops leading and trailing whitespace, so copied text "  abc \n" reaches the
            // dialog as "abc".
            MisuApplication.showTextDialog(application,avatar, text.toString().trim());
        }
    }

    private void showTextDialog(HelpFreeOrderEntity result) {
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof SplashActivity) && !(activity instanceof GuideActivity)) {
            String msg = "2";
            MisuApplication.showTextDialog(application,result.getMessage(), msg);
        }
    }

}
