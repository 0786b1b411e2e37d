/*
 * Shows the given text as a long-duration toast through the utility library's ToastUtils.
 */
package common.util;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void show(String text) {
        ToastUtils.showLong(text);
    }
}
