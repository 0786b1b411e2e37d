/*
 * Handles the result of binding a phone number for LoginCheckActivity. On success it shows a
 * toast, then passes the same MineEntity on to LoginCheckObserver.onSuccess.
 */
package app.module.common.observer;

import android.content.Context;

import app.common.core.callback.LoginCheckObserver;

import com.rendalio.misu.activity.LoginCheckActivity;
import com.rendalio.misu.entity.MineEntity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 绑定手机号的回调类：绑定成功即登录
 */
public class BindObserver extends LoginCheckObserver {

    public BindObserver(LoginCheckActivity activity, Context context) {
        super(activity, context);
    }

    @Override
    public void onSuccess(MineEntity mineEntity) {
        ToastUtils.showLong("绑定成功");
        super.onSuccess(mineEntity);
    }
}
