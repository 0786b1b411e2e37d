/*
 * Formats times as relative phrases, dates and durations. Most formatters take Unix seconds,
 * multiply them by 1000 and pass them through formatMillis, which always formats in the
 * Asia/Shanghai zone. formatDotDate and formatDashDate first check that the input is an integer
 * and return an empty string otherwise.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * 年
     */
    public static final int SECONDS_PER_YEAR = 365 * 24 * 60 * 60;
    /**
     * 月
     */
    public static final int SECONDS_PER_MONTH = 30 * 24 * 60 * 60;

    /**
     * 天
     */
    public static final int SECONDS_PER_DAY = 24 * 60 * 60;
    /**
     * 小时
     */
    public static final int SECONDS_PER_HOUR = 60 * 60;
    /**
     * 分钟
     */
    public static final int SECONDS_PER_MINUTE = 60;

    public static String timeAgo(long updatedTime) {
        // Gap in whole seconds. A future updatedTime gives a negative gap and falls through to the
        // last branch.
        long timeGap = (System.currentTimeMillis() - updatedTime) / 1000;
        System.out.println("timeGap: " + timeGap);

        // Each check is strict and divides with truncation: 60 s gives the just-now text, 89 s
        // gives 1 minute, and 7200 s gives 2 hours. A year counts as 365 days and a month as 30.
        if (timeGap > SECONDS_PER_YEAR) {
            timeGap = timeGap / SECONDS_PER_YEAR;
            return timeGap + "年前";
        }

        if (timeGap > SECONDS_PER_MONTH) {
            timeGap = timeGap / SECONDS_PER_MONTH;
            return timeGap + "个月前";
        }

        if (timeGap > SECONDS_PER_DAY) {
            timeGap = timeGap / SECONDS_PER_DAY;
            return timeGap + "天前";
        }

        if (timeGap > SECONDS_PER_HOUR) {
            timeGap = timeGap / SECONDS_PER_HOUR;
            return timeGap + "小时前";
        }

        if (timeGap > SECONDS_PER_MINUTE) {
            timeGap = timeGap / SECONDS_PER_MINUTE;
            return timeGap + "分钟前";
        }

        return "刚刚";
    }

    /**
     * 服务器传过来的秒数 时间类型为点yyyy.MM.dd
     *
     * @param timeString 时间字符串
     * @return yyyy.MM.dd格式的时间
     */
    public static String formatDotDate(String timeString) {
        String str = "";
        if (NumberUtils.isInteger(timeString)) {
            // The string holds seconds, so it is scaled to ms. Input that isn't an integer skips
            // formatting and returns empty.
            long timeMillis = Long.parseLong(timeString) * 1000;
            str = formatMillis(timeMillis, "yyyy.MM.dd");
        }
        return str;
    }

    /**
     * @param timeSeconds 秒数
     * @return HH:mm格式的时间
     */
    public static String formatHourMinute(long timeSeconds) {
        return formatMillis(timeSeconds * 1000, "HH:mm");
    }

    /**
     * @param timeMillis 毫秒
     * @return "yyyy-MM-dd HH:mm"格式的时间
     */
    public static String formatMillisDateTime(long timeMillis) {
        return formatMillis(timeMillis, "yyyy-MM-dd HH:mm");
    }

    /**
     * @param timeSeconds 秒数
     * @return "yyyy-MM-dd HH:mm"格式的时间
     */
    public static String formatSecondsDateTime(long timeSeconds) {
        return formatMillis(timeSeconds * 1000, "yyyy-MM-dd HH:mm");
    }

    /**
     * @param timeSeconds 秒数
     * @return "yyyy-MM-dd HH:mm:ss"格式的时间
     */
    public static String formatSecondsFullDateTime(long timeSeconds) {
        return formatMillis(timeSeconds * 1000, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param timeSeconds 秒数
     * @return "HH:mm"格式的时间
     */
    public static String formatShortTime(long timeSeconds) {
        return formatMillis(timeSeconds * 1000, "HH:mm");
    }

    /**
     * @param timeSeconds 秒数
     * @return "HH:mm:ss"格式的时间
     */
    public static String formatSecondsTime(long timeSeconds) {
        // Formats as a duration, not as a clock time, through formatDuration.
        return formatDuration(timeSeconds);
    }

    /**
     * 格式化秒数为时长
     *
     * @param seconds 秒数
     * @return （00:00:00）
     */
    public static String formatDuration(long seconds) {
        // For 3725 s, minute is 62, hours 1, minutes 2 and secs 5, giving 01:02:05. "00" only sets
        // a minimum width, so 360000 s gives 100:00:00.
        long minute = seconds / 60;
        long hours = minute / 60;
        long minutes = minute % 60;
        long secs = seconds % 60;
        DecimalFormat df = new DecimalFormat("00");
        return df.format(hours) + ":" + df.format(minutes) + ":" + df.format(secs);
    }


    /**
     * 格式化yyyy-MM-dd格式的时间
     *
     * @param timeSeconds 秒数
     * @return "yyyy-MM-dd"格式的时间
     */
    public static String formatSecondsDate(long timeSeconds) {
        return formatMillis(timeSeconds * 1000, "yyyy-MM-dd");
    }


    /**
     * 格式化yyyy-MM-dd格式的时间
     *
     * @return "yyyy-MM-dd"格式的时间
     */
    public static String formatDashDate(String timeSeconds) {
        String str = "";
        if (NumberUtils.isInteger(timeSeconds)) {
            long timeMillis = Long.parseLong(timeSeconds) * 1000;
            str = formatMillis(timeMillis, "yyyy-MM-dd");
        }
        return str;
    }



    @org.jetbrains.annotations.NotNull
    public static String formatMillis(long timeMillis, String format) {
        // A new SimpleDateFormat on each call keeps this usable from several threads, since that
        // class isn't thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(timeMillis));
    }


    public static String formatSecondsWithPattern(String time, String pattern) {
        // new Long(String) throws NumberFormatException on non-numeric input. No zone is set, so
        // this uses the device's default zone, unlike formatMillis.
        long lt = new Long(time);
        Date date = new Date(lt * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String ret = simpleDateFormat.format(date);
        return ret;
    }

}
