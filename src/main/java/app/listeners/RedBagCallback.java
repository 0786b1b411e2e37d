/*
 * Observer whose success and business-error paths both go to one method. When SplashActivity or
 * GuideActivity is on top, that method posts an EventRedPage on the EventBus. Otherwise it opens
 * the red bag dialog through MisuApplication.showRedBagDialog. The state argument tells the dialog
 * which path it came from: 0 for success and 1 for a business error. The base observer's error
 * view, loading indicator and empty check are turned off.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;

import com.rendalio.misu.event.EventRedPage;
import app.net.BaseObserver;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.GuideActivity;
import com.rendalio.misu.activity.SplashActivity;
import com.rendalio.misu.entity.RedBagEntity;

import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 红包信息回调
 * 处理搜索关键词返回的红包信息
 */
public class RedBagCallback extends BaseObserver<RedBagEntity> {
    /**
     * 主应用实例
     */
    public final MisuApplication application;
    /**
     * 当前的剪贴板内容
     */
    public final CharSequence text;

    public RedBagCallback(MisuApplication application, Context context, CharSequence text) {
        super(context);
        this.application = application;
        this.text = text;
    }
    @Override
    public void onSuccess(RedBagEntity result) {
        toshowRedBagDialog(result,0);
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
    public void handleBusinessError(RedBagEntity entity) {
        toshowRedBagDialog(entity,1);
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }


    // 启动页或引导页在前台时只发送事件，否则直接弹出红包弹窗
    private void toshowRedBagDialog(RedBagEntity redBagEntity, int state) {
        // When splash or guide is in front, only an empty EventRedPage is posted. The entity
        // and text are not carried with it.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof SplashActivity || activity instanceof GuideActivity) {
            EventBus.getDefault().post(new EventRedPage());
        } else {
            // The clipboard text, the state and the entity's own message go with the entity. The
            // message is read on both paths, so the dialog also receives one when state is 0.
            MisuApplication.showRedBagDialog(application,redBagEntity, text.toString(),state,redBagEntity.getMessage());
        }
    }
}
