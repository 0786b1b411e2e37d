/*
 * Holds stateless helpers for time gaps, same-day checks, number and duration formatting, saving a
 * remote image to the gallery, and drawing a View into a Bitmap. layoutViewToScreen and
 * captureViewBitmap work as a pair: the first gives a detached View a real size, and the second
 * reads that size back from width and height.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

object CommonUtils {

    /**
     * Takes the absolute difference in milliseconds and truncates it to whole seconds, so 1500 and
     * 4200 give a gap of 2700 ms and a result of 2.
     */
    fun secondsBetween(time1: Long, time2: Long): Int? {
        var sec = if (time1 < time2) time2 - time1 else time1 - time2
        sec /= 1000
        Log.e("time、", "time1-> " + time1 + "   time2->" + time2 + "  sec->" + sec)
        return sec.toInt()
    }

    /**
     * Formats each timestamp and parses it back in the default time zone, which drops the
     * milliseconds; any formatting or parsing exception makes the result false.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        try {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            val formatter1 = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
            val formatter2 = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
            val c1 = formatter1.format(time1)
            val c2 = formatter2.format(time2)
            val date1 = formatter1.parse(c1)
            val date2 = formatter2.parse(c2)
            cal1.time = date1
            cal2.time = date2
            Log.e("time", "$date1 $date2")
            return isSameDayOf(cal1, cal2)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    fun isSameDayOf(cal1: Calendar?, cal2: Calendar?): Boolean {
        return if (cal1 != null && cal2 != null) {
            // True only when all three Calendar fields, given by raw field index, are equal; a
            // null calendar on either side gives false.
            cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6)
        } else {
            false
        }
    }

    fun formatDecimal(digit: Double): String {
        val decimal = DecimalFormat("0.##")
        decimal.roundingMode = RoundingMode.FLOOR
        // Rounding to 8 places first absorbs binary error before the FLOOR cut to two places. 0.29
        // is stored as 0.28999999999999998…, becomes 0.29000000 here and prints as 0.29; 3.456
        // prints as 3.45, and 2.0 prints as 2 because trailing zeros are dropped.
        return decimal.format(java.math.BigDecimal(digit).setScale(8, RoundingMode.HALF_UP))
    }

    fun formatMillis(millis: Int): String? {
        val formatter = SimpleDateFormat("HH:mm:ss")
        // GMT keeps the local offset out, so the value prints as a duration: 3723000 ms gives
        // 01:02:03, while 90000000 ms (25 hours) wraps to 01:00:00 because HH stops at 23.
        formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return formatter.format(millis)
    }


    fun downloadAndSaveImage(context: Context, img: String) {
        ImageDownloader(context, img)
            .setListener(GallerySaveCallback(context))
            .start()
    }

    // 按实际内容测量并布局 View
    fun layoutViewToScreen(context: Activity, v: View) {
        // 1. 获取屏幕宽度
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // 2. 先布局到屏幕尺寸
        v.layout(0, 0, screenWidth, screenHeight)

        // 3. 宽度固定为屏幕宽度，高度像WRAP_CONTENT一样测量（使用AT_MOST模式）
        val widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            10000, // 给一个很大的高度，但AT_MOST会截断到实际需要的高度
            View.MeasureSpec.AT_MOST
        )
        v.measure(widthSpec, heightSpec)

        // 4. 根据测量的高度进行布局
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    fun captureViewBitmap(v: View): Bitmap? {
        val width = v.width
        val height = v.height

        // Width and height come from the last layout pass, so a View that was never laid out has
        // zero size, and Bitmap.createBitmap rejects that; call layoutViewToScreen first for a
        // detached View.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 绘制白色背景
        canvas.drawColor(Color.WHITE)
        v.layout(0, 0, width, height)

        // 绘制View内容
        v.draw(canvas)

        return bitmap
    }

}
