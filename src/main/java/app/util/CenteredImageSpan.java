/*
 * ImageSpan that draws its drawable vertically centred on the text of the line instead of resting
 * it on the baseline.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 图片居中样式 {@link ImageSpan} 类
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt paintInt = paint.getFontMetricsInt();
        // The text centre is the midpoint of baseline+ascent and baseline+descent, and half the
        // drawable height is subtracted from it. Example: y=100, ascent=-40, descent=10 gives 85,
        // so a 30px-high drawable is drawn from 70 to 100.
        int transY = ((y + paintInt.descent + y + paintInt.ascent) / 2) - b.getBounds().bottom / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
