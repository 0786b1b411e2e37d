/*
 * Receives the outcome of the AlibcTradeInitCallback initialization and only writes it to the
 * debug log through Logger.d. Neither callback changes state or retries.
 */
package app.listeners;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

import com.orhanobut.logger.Logger;

/**
 * 阿里百川SDK初始化监听器
 * 处理阿里百川SDK初始化的不同状态回调
 */
public final class AlibcInitListener implements AlibcTradeInitCallback {

    /**
     * 初始化失败回调
     * 当百川SDK初始化失败时调用
     *
     * @param errorCode 错误码
     * @param message 错误信息
     */
    @Override
    public void onFailure(int errorCode, String message) {
        // Error code and message are joined into one string, so both appear in a single debug
        // entry.
        Object logMessage = "onFailure: ali init failed " + errorCode + " " + message;
        Logger.d(logMessage);
    }

    /**
     * 初始化成功回调
     * 当百川SDK初始化成功时调用
     */
    @Override
    public void onSuccess() {
        Object message = "onSuccess: ali init success";
        Logger.d(message);
    }
}
