/*
 * Receives the result of the Alibaba Baichuan logout and only logs it: the code on success, the
 * message on failure.
 */
package app.core.main.listener;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import android.app.Activity;
import com.orhanobut.logger.Logger;

/**
 * 退出阿里百川的回调；设置页不等待结果，这里只记录日志。
 */
public class AlibcLogoutCallback implements AlibcLoginCallback {

    public final Activity activity;

    public AlibcLogoutCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is shown to the user in either case.
     */
    @Override
    public void onSuccess(int code, String userId, String nick) {
        Logger.d("淘宝退出登录成功: " + code);
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.d("淘宝退出登录失败信息=" + msg);
    }
}
