/*
 * Click listener that finishes the WebActivity it holds, whatever view was clicked. It only calls
 * finish and does not move back through the page's own history.
 */
package app.ui.listener;

import android.view.View;

import com.rendalio.misu.activity.WebActivity;

/**
 * Web活动点击监听器
 * 点击时结束 WebActivity
 */
public class WebBackClickListener implements View.OnClickListener {

    /**
     * Activity引用
     */
    public final WebActivity activity;

    /**
     * 构造函数
     *
     * @param activity Web活动实例
     */
    public WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.finish();
    }
}
