package app.util.video;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class VideoCacheUtil {

    /**
     * Takes the shared player view out of the item that held it, so it can be added to the next one.
     */
    public static void clearCache(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
