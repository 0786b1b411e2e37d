package app.module.common.observer;

import android.content.Context;

import app.event.LoginSession;
import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginCheckActivity;
import com.rendalio.misu.entity.MineEntity;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号的回调类：绑定成功即登录
 */
public class BindObserver extends BaseObserver<MineEntity> {
    public final LoginCheckActivity activity;

    public BindObserver(LoginCheckActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineEntity mineEntity) {
        ToastUtils.showLong("绑定成功");
        EventBus.getDefault().post(new LoginSession(mineEntity));
        activity.finish();
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
