/*
 * Runnable that turns an HTML string into a Spanned, using HtmlImageGetter for images and
 * HtmlTextUtil.ActivityTagHandler for tags, then hands the result to SetTextRunnable.
 */
package app.util;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/**
 * HTML文本加载实现类
 */
public final class HtmlTextLoader implements Runnable {

    public final String html;
    public final Activity activity;
    public final TextView textView;

    public HtmlTextLoader(String html, Activity activity, TextView textView) {
        this.html = html;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void run() {
        HtmlImageGetter imageGetter = new HtmlImageGetter(this);
        Html.TagHandler tagHandler = new HtmlTextUtil.ActivityTagHandler(activity);
        final Spanned spanned = Html.fromHtml(html, imageGetter, tagHandler);
        // Only the setText step is posted to the UI thread, so run itself can execute on a worker
        // thread while images are being fetched.
        activity.runOnUiThread(new SetTextRunnable(this, spanned));
    }

}
