/*
 * Handles the response to a request for a phone verification code on LoginActivity. Success shows
 * a long toast. A business error calls start() on the activity's code button, then passes the
 * response to the base observer's handling. The error view is turned off.
 */
package app.ui.listener;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.entity.BaseResponse;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 手机验证码发送回调类
 * 负责处理发送手机验证码后的响应结果
 */
public class MobileCodeCallback extends BaseObserver<BaseResponse> {
    /**
     * Activity引用
     */
    public final LoginActivity activity;

    /**
     * 构造函数
     *
     * @param activity 登录Activity实例
     */
    public MobileCodeCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void handleBusinessError(BaseResponse baseResponse) {
        // The button is started before the base handling runs, so this step happens whatever that
        // handling does next.
        LoginActivity.getCodeButton(activity).start();
        super.handleBusinessError(baseResponse);
    }

    /**
     * 成功响应处理方法
     * 提示验证码已发送
     *
     * @param baseResponseBean 基础响应实体
     */
    @Override
    public void onSuccess(BaseResponse baseResponseBean) {
                ToastUtils.showLong("发送成功，请查看手机");
    }
}
