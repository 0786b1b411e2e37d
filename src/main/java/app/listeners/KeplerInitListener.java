package app.listeners;

import com.kepler.jd.Listener.AsyncInitListener;

import com.orhanobut.logger.Logger;

/**
 * 京东联盟SDK初始化监听器
 * 处理京东SDK初始化的不同状态回调
 */
public final class KeplerInitListener implements AsyncInitListener {

    /**
     * 初始化失败回调
     * 当京东SDK初始化失败时调用
     */
    @Override
    public void onFailure() {
        // Failure and success both only pass a message to Logger.d. No retry or state change follows
        // a failure.
        Object message = "Kepler asyncInitSdk 授权失败，请检查 lib 工程资源引用；包名,签名证书是否和注册一致";
        Logger.d(message);
    }

    /**
     * 初始化成功回调
     * 当京东SDK初始化成功时调用
     */
    @Override
    public void onSuccess() {
        Object message = "Kepler asyncInitSdk onSuccess ";
        Logger.d(message);
    }

}
