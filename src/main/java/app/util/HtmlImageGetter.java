/*
 * Html.ImageGetter that fetches the drawable for each <img> source through HtmlTextUtil and gives
 * it a bounded display size before Html.fromHtml places it in the text. The fetched drawable is
 * stored in HtmlTextUtil's drawable slot and read back from there.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * {@link Html.ImageGetter} 用于填充 HTML 文本里的空白 {@link Drawable} 内容
 */
public class HtmlImageGetter implements Html.ImageGetter {
    public final HtmlTextLoader holder;

    public HtmlImageGetter(HtmlTextLoader holder) {
        this.holder = holder;
    }

    @Override
    public Drawable getDrawable(String source) {
        //加载图片并保存
        HtmlTextUtil.setDrawable(HtmlTextUtil.fetchDrawable(source));
        //下载器返回drawable
        if (HtmlTextUtil.getDrawable() != null) {
            int imageWidth = HtmlTextUtil.getDrawable().getIntrinsicWidth();
            int imageHeight = HtmlTextUtil.getDrawable().getIntrinsicHeight();
            // Portrait images are scaled to 400px high and landscape images to 1000px wide,
            // keeping the ratio: 300x800 becomes 150x400, and 2000x500 becomes 1000x250. Square
            // images keep their intrinsic size. The float products are truncated to int.
            if (imageWidth < imageHeight && imageHeight > 0) {
                float zoom = 400f / imageHeight;
                imageWidth *= zoom;
                imageHeight *= zoom;
            } else if (imageWidth > imageHeight && imageWidth > 0) {
                float zoom = 1000f / imageWidth;
                imageWidth *= zoom;
                imageHeight *= zoom;
            }
            //设置图片尺寸
            HtmlTextUtil.getDrawable().setBounds(0, 0, imageWidth, imageHeight);
        } else if (HtmlTextUtil.getDrawable() == null) {
            return null;
        }
        return HtmlTextUtil.getDrawable();
    }

}
