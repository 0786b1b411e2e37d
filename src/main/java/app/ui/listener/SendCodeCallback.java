/*
 * Handles the reply to a verification-code send on the phone-binding screen. Success shows a
 * toast, and a business error resets the code button and reloads the picture code. The base
 * observer's own error handling then runs.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.BindPhoneActivity;
import com.rendalio.misu.entity.BaseResponse;

import app.net.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;

public class SendCodeCallback extends BaseObserver<BaseResponse> {
    public final BindPhoneActivity activity;

    public SendCodeCallback(BindPhoneActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleBusinessError(BaseResponse data) {
        BindPhoneActivity.getCodeButton(activity).reset();
        BindPhoneActivity.reloadPicCodeOf(activity);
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
