/*
 * Draws through one path, onDraw to drawContent, which decodes the drawable on each pass and
 * paints it 1:1 at the origin. It then draws suffix and amount through drawTextAtBaseline with a
 * single paint whose size is switched between the two calls. Each text's horizontal centre is
 * offset from the middle by the width of one 元 glyph measured at that text's own size, so the gap
 * between them follows the two text sizes. setTexts only stores the strings, and they appear at
 * the next redraw.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Image view that paints the ic_mu_ying_you_hui_quan drawable at its own pixel size and writes a
 * small suffix and a large amount, as given to setTexts, either side of the horizontal middle. Both
 * share a baseline at 60% of the measured height.
 */
public class IcMuYingZhuanChangYouHuiQuan extends AppCompatImageView {
    /**
     * Size used for amount, and for the 元 measurement that offsets it.
     */
    public static final int BIG_TEXT_SIZE = ConvertUtils.dp2px(16.0F);

    /**
     * Size used for suffix, and for the 元 measurement that offsets it.
     */
    public static final int SMALL_TEXT_SIZE = ConvertUtils.dp2px(10.0F);


    /**
     * setTexts takes amount first, but on screen amount sits left of the middle and suffix to the
     * right.
     */
    public String amount = "", suffix = "";

    public IcMuYingZhuanChangYouHuiQuan(Context context) {
        this(context, null);
    }


    @Override
    public void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    public IcMuYingZhuanChangYouHuiQuan(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcMuYingZhuanChangYouHuiQuan(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawContent(Canvas canvas) {

        // Decoded on every draw and drawn at its own pixel size, whatever the view's bounds.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_mu_ying_you_hui_quan);
        int desiredWidth = bitmap.getWidth();
        int desiredHeight = bitmap.getHeight();
        Bitmap backgroundBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); // 原图大小
        Rect dst = new Rect(0, 0, desiredWidth, desiredHeight); // 需要转换的大小
        canvas.drawBitmap(bitmap, src, dst, paint);


        TextPaint textPaint = createTextPaint();

        textPaint.setTextSize(SMALL_TEXT_SIZE);
        // Measured while the paint is still at the small size. This width pushes the suffix's
        // centre right of the middle.
        float rightWidth = textPaint.measureText("元");
        // E.g. a 300px-wide view with a 30px 元 centres the suffix at x=180.
        float zhanZiWidthLeft = getMeasuredWidth() * 0.5f + rightWidth ;
        drawTextAtBaseline(
                canvas,
                zhanZiWidthLeft,
                getMeasuredHeight() * 0.6f,
                suffix,
                textPaint
        );

        // Switching size on the same paint must come after the suffix is drawn and before 元 is
        // measured again, so that leftWidth is taken at the big size.
        textPaint.setTextSize(BIG_TEXT_SIZE);
        float leftWidth = textPaint.measureText("元");
        // E.g. width 300 and a 48px 元 at the big size centre amount at 150 - 24 = 126.
        float zhanZiWidthRight = getMeasuredWidth() * 0.5f - leftWidth * 0.5f;
        drawTextAtBaseline(
                canvas,
                zhanZiWidthRight,
                getMeasuredHeight() * 0.6f,
                amount,
                textPaint
        );
        canvas.save();


        canvas.restore();
    }

    /**
     * Returns a new white paint with anti-aliasing and kerning on each call. The caller sets the
     * size.
     */
    public TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        return textPaint;
    }

    /**
     * Stores the strings in the order amount, then suffix. Nothing is redrawn here.
     */
    public void setTexts(String amount, String suffix) {
        this.amount = amount;
        this.suffix = suffix;
    }

    /**
     * Centres text on (centerX, centerY), using half the font's top-to-bottom height minus the
     * bottom metric to place the baseline.
     */
    private void drawCenteredText(Canvas canvas, float centerX, float centerY, String text, Paint paint) {
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        float descent = fontMetrics.bottom;
        float textX = centerX - textWidth / 2;
        float textY = centerY + textHeight / 2 - descent;
        canvas.drawText(text, textX, textY, paint);
    }

    /**
     * Only xCenter is adjusted: the start is xCenter minus half the measured width, e.g. a 60px
     * string at 126 starts at 96. The metrics read here do not change the position.
     */
    private void drawTextAtBaseline(Canvas canvas, float xCenter, float yCenter, final String text, Paint paint) {
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        float textX = xCenter - textWidth * 0.5f;
        // yCenter is used directly as the baseline
        canvas.drawText(text, textX, yCenter, paint);
    }
}
