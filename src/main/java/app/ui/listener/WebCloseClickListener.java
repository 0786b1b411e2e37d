/*
 * Click listener that finishes the WebActivity it holds on any click. It behaves the same as
 * WebBackClickListener.
 */
package app.ui.listener;

import android.view.View;

import com.rendalio.misu.activity.WebActivity;

/**
 * Web活动点击监听器
 * 点击时结束 WebActivity
 */
public class WebCloseClickListener implements View.OnClickListener {

    /**
     * Activity引用
     */
    public final WebActivity activity;

    /**
     * 构造函数
     *
     * @param activity Web活动实例
     */
    public WebCloseClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.finish();
    }
}
