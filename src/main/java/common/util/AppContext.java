package common.util;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.rendalio.misu.MisuApplication;

public class AppContext {

    /**
     * The application context, set when MisuApplication starts.
     */
    public static Context getContext() {
        return MisuApplication.appContext;
    }

    /**
     * The activity in front, or null when none is open.
     */
    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
