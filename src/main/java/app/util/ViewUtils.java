/*
 * Holds a static initTextView helper whose body leaves the TextView unchanged.
 */
package app.util;

import android.content.Context;
import android.widget.TextView;

public class ViewUtils {
    public static void initTextView(Context context,TextView textView){
    }



}
