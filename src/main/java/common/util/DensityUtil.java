package common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px conversion. Results are rounded to the nearest pixel, e.g. 10dp at density 2.75 gives 28.
 */
public class DensityUtil {

    /**
     * Uses the system display metrics, so no Context is needed.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 状态栏高度, 0 when the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
