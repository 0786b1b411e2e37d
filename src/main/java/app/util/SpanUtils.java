/*
 * Builds SpannableStrings that put a drawable before a line of text. Two spaces are prepended and
 * an image span covers the first of them, so the picture takes the place of that space and the
 * second space is a gap.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

public class SpanUtils {

    public SpanUtils instance;

    public SpanUtils getInstance(){
        if (instance == null) {
            synchronized (SpanUtils.class) {
                if (instance == null) {
                    instance = new SpanUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 返回文本内容
     * 和图片
     * @param normalText  文本内容
     * @param drawableRes 图片drawableid
     */
    public static SpannableString buildSpanFromResource(Context context, String normalText, int drawableRes) {
        SpannableString span1 = new SpannableString("  " + normalText);
        // With drawableRes 0 the text is used without the prefix. getDrawable(0) then throws, the
        // catch swallows it, and the plain text is returned with no image.
        if (drawableRes == 0) {
            span1 = new SpannableString(normalText);
        }
        // Any failure, such as a missing resource, returns the text without an image.
        try {
            Drawable d = context.getResources().getDrawable(drawableRes);
            // Bounds use the drawable's minimum width and height, so it draws at that size.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            CenteredImageSpan span2 = new CenteredImageSpan(d);
            span1.setSpan(span2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return span1;
    }

    /**
     * 返回文本内容
     * 和图片
     * @param normalText 文本内容
     * @param d          图片
     */
    public static SpannableString buildSpanFromDrawable(Context context, String normalText, Drawable d) {
        SpannableString span1 = new SpannableString("  " + normalText);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        CenteredImageSpan span2 = new CenteredImageSpan(d);
        span1.setSpan(span2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }
}
