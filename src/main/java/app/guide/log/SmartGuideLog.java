/*
 * Static wrapper over android.util.Log. Each log method drops the message when logging is disabled
 * or the message is empty by StringUtils.isEmpty. It also falls back to defaultTag for an empty
 * tag. formatThrowable turns an exception and its cause chain into one text report, which
 * logException writes at error level.
 */
package app.guide.log;

import android.util.Log;

import guide.layer.util.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/*************************************************
 ** 描述：日志框架
 *************************************************/
public class SmartGuideLog {

    /**
     * 默认的TAG
     */
    public static String defaultTag = "SmartGuide>>>";
    /**
     * 是否输出日志
     */
    public static boolean enabled = true;


    public static void info(String message) {
        info(defaultTag, message);
    }

    public static void info(String tag, String message) {
        if ((!enabled) || StringUtils.isEmpty(message)) {
            return;
        }

        // Only the local parameter is replaced. defaultTag itself is left unchanged.
        if (StringUtils.isEmpty(tag)) {
            tag = defaultTag;
        }

        Log.i(tag, message);
    }

    public static void verbose(String message) {
        verbose(defaultTag, message);
    }


    public static void verbose(String tag, String message) {
        if ((!enabled) || StringUtils.isEmpty(message)) {
            return;
        }

        if (StringUtils.isEmpty(tag)) {
            tag = defaultTag;
        }

        android.util.Log.v(tag, message);
    }

    public static void error(String tag, String message) {
        if ((!enabled) || StringUtils.isEmpty(message)) {
            return;
        }

        if (StringUtils.isEmpty(tag)) {
            tag = defaultTag;
        }

        Log.e(tag, message);
    }


    //格式化异常信息
    public static String formatThrowable(Throwable throwable) {
        // The leading newline puts the report on its own line in the log output.
        StringBuilder builder = new StringBuilder("\n");
        try {
            builder.append("异常原因:").append(throwable.toString()).append("\n").append("具体如下:\n=======================================================\n");
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            // After the top-level trace, the loop follows getCause until it reaches null and
            // prints each cause's trace too. For A caused by B caused by C, traces for A, B and C
            // are appended in that order.
            Throwable cause = throwable.getCause();
            // 循环着把所有的异常信息写入writer中
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            builder.append(writer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.toString();
    }


    /**
     * A null throwable or disabled logging returns before any formatting work is done.
     */
    public static void logException(Throwable throwable) {
        if (throwable == null || !enabled) {
            return;
        }
        error(defaultTag, formatThrowable(throwable));
    }


}
