/*
 * Handles the reply to sending a phone verification code. The public constructor binds to the
 * login screen's countdown button and its picture-code request. A business error resets that
 * button and asks for a new picture code before BaseObserver's own error handling, while success
 * only shows a toast.
 */
package app.common.core.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.widget.CounterDownTextview;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 手机验证码发送回调类：发送失败时重置倒计时按钮并刷新图形验证码
 */
public class MobileCodeObserver extends BaseObserver<BaseResponse> {
    public final CounterDownTextview codeButton;
    public final Runnable reloadPicCode;

    public MobileCodeObserver(LoginV2Activity activity, Context context) {
        this(LoginV2Activity.getCodeButton(activity), () -> LoginV2Activity.runRequestPicCode(activity), context);
    }

    protected MobileCodeObserver(CounterDownTextview codeButton, Runnable reloadPicCode, Context context) {
        super(context);
        this.codeButton = codeButton;
        this.reloadPicCode = reloadPicCode;
    }

    @Override
    public void handleBusinessError(BaseResponse data) {
        codeButton.reset();
        reloadPicCode.run();
        // Calling super last lets the button and the picture code reset before the base class
        // reports the error.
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
