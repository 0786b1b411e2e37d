/*
 * Handles the server reply to a phone-binding request. On success it stores the bound number on
 * the app-wide user, shows a toast, returns result code 6 to the caller and closes the binding
 * screen.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.BindPhoneActivity;
import com.rendalio.misu.entity.BaseResponse;

import app.net.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;

public class BindPhoneSuccessCallback extends BaseObserver<BaseResponse> {
    public final BindPhoneActivity activity;
    public final String mobile;

    public BindPhoneSuccessCallback(BindPhoneActivity activity,Context context,String mobile) {
        super(context);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The number comes from the constructor, because the response body is never read.
        MisuApplication.user.setMobile(mobile);
        ToastUtils.showLong("绑定成功");
        activity.setResult(6);
        activity.finish();
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
