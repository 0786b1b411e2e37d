package app.listeners;

import com.orhanobut.logger.AndroidLogAdapter;

/**
 * 对所有调用都返回 false 的实现
 */
public final class DefaultCallback extends AndroidLogAdapter {

    /**
     * @param state 状态码
     * @param reason 标签
     * @return 始终返回 false
     */
    @Override
    public boolean isLoggable(int state, String reason) {
        // Both arguments are ignored, so every state and reason yields false.
        return false;
    }
}
