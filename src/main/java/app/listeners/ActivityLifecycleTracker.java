/*
 * Tracks how many activities are started by calling MisuApplication.incrementActivityCount on each
 * start and decrementActivityCount on each stop. It also uses a dialog flag held there to decide
 * when the clipboard check runs. On resume, the check runs only if the flag is false and the count
 * is above 0, and the flag is then set to true. When a stop brings the count to 0, the flag is
 * cleared, so the first resume after coming back to the foreground checks again. The other
 * callbacks do nothing.
 */
package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.rendalio.misu.MisuApplication;

/**
 * Activity生命周期回调处理类
 * 负责监听Activity生命周期事件，管理剪贴板检测
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 主应用实例
     */
    public final MisuApplication application;

    /**
     * 构造函数
     *
     * @param application 主应用实例
     */
    public ActivityLifecycleTracker(MisuApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Activity开始时回调
     * 增加Activity计数
     *
     * @param activity Activity实例
     */
    @Override
    public void onActivityStarted(Activity activity) {
        MisuApplication.incrementActivityCount(application);
    }

    /**
     * Activity恢复时回调
     * 触发剪贴板检测逻辑
     *
     * @param activity Activity实例
     */
    @Override
    public void onActivityResumed(Activity activity) {
        boolean isDialogShowing = MisuApplication.getDialogEnabled(application);
        if (!isDialogShowing) {
            int activityCount = MisuApplication.getActivityCount(application);
            if (activityCount > 0) {
                MisuApplication.triggerClipboardCheck(application);
                // The flag is set right after the check, so later resumes skip it while any
                // activity stays started. Moving from one screen to another does not repeat the
                // check.
                MisuApplication.setDialogEnabled(application, true);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * Activity停止时回调
     * 减少Activity计数，当没有Activity运行时禁用对话框检测
     *
     * @param activity Activity实例
     */
    @Override
    public void onActivityStopped(Activity activity) {
        MisuApplication.decrementActivityCount(application);
        int activityCount = MisuApplication.getActivityCount(application);
        // Only a count of exactly 0 clears the flag. After two starts and one stop the count is 1,
        // so the flag stays set.
        if (activityCount == 0) {
            MisuApplication.setDialogEnabled(application, false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
