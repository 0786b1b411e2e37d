package app.core.main.util;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;

/**
 * Opens the message centre: the home screen's message tab, on its first page.
 */
public class MessageNavigator {

    public static void open(Context context) {
        MainActivity.startActivityWithMessageIndex(context, 0);
    }
}
