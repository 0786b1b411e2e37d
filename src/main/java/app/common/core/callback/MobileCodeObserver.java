package app.common.core.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.entity.BaseResponse;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 手机验证码发送回调类
 */
public class MobileCodeObserver extends BaseObserver<BaseResponse> {
    public final LoginV2Activity activity;

    public MobileCodeObserver(LoginV2Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleBusinessError(BaseResponse data) {
        LoginV2Activity.getCodeButton(activity).reset();
        LoginV2Activity.runRequestPicCode(activity);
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
