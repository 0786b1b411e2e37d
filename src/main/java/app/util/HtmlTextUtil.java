package app.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.widget.TextView;

import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 富文本显示：parses the html off the UI thread, downloading its images, then sets the text.
 */
public class HtmlTextUtil {
    /**
     * The image HtmlImageGetter fetched last; it is read right after being set.
     */
    public static Drawable drawable;

    public static void setHtmlText(Activity activity, TextView textView, String html) {
        new Thread(new HtmlTextLoader(html, activity, textView)).start();
    }

    public static Drawable getDrawable() {
        return drawable;
    }

    public static void setDrawable(Drawable drawable) {
        HtmlTextUtil.drawable = drawable;
    }

    /**
     * Blocks while downloading; null when the image can't be had.
     */
    public static Drawable fetchDrawable(String source) {
        try (InputStream in = new URL(source).openStream()) {
            return Drawable.createFromStream(in, source);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tags Html does not know are left out; their text is kept.
     */
    public static class ActivityTagHandler implements Html.TagHandler {

        public ActivityTagHandler(Activity activity) {
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        }
    }
}
