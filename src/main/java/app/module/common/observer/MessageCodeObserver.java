package app.module.common.observer;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginCheckActivity;
import com.rendalio.misu.entity.BaseResponse;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 短信验证码发送回调类
 */
public class MessageCodeObserver extends BaseObserver<BaseResponse> {
    public final LoginCheckActivity activity;

    public MessageCodeObserver(LoginCheckActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleBusinessError(BaseResponse data) {
        LoginCheckActivity.getValidCodeButton(activity).reset();
        LoginCheckActivity.refreshPicCode(activity);
        super.handleBusinessError(data);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        ToastUtils.showLong("发送成功，请查看手机");
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
