/*
 * Image view that paints the ic_tian_tian_te_jia_price drawable 1:1 at its origin and writes two
 * strings on a shared baseline near the vertical middle. A fixed label passed in from onDraw is
 * drawn left-aligned from 10% of the width in the oringe2 colour. money is then centred at 72% of
 * the width in white. Both use one paint, so the recolour has to happen between the two draws.
 * setMoney only stores the value for the next draw.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class IcTianTianTeJiaGood extends AppCompatImageView {
    /**
     * Pixel size for both strings, from 10dp.
     */
    public static final int TEXT_SIZE = ConvertUtils.dp2px(10.0F);


    /**
     * Starts empty, so only the label shows until setMoney is called.
     */
    public String money = "";

    public IcTianTianTeJiaGood(Context context) {
        this(context, null);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The label text is fixed here, not taken from a field.
        drawContent("超值价", canvas);
    }

    public IcTianTianTeJiaGood(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcTianTianTeJiaGood(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawContent(final String text, Canvas canvas) {

        // Decoded on every draw and copied at its own size, because src and dst are equal.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tian_tian_te_jia_price);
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

        // Read from the paint as createTextPaint built it, before TEXT_SIZE is applied two steps
        // later, so wordHeight reflects that starting size.
        Paint.FontMetricsInt fontMetrics =  textPaint.getFontMetricsInt();
        int descent = fontMetrics.bottom;
        int ascent = fontMetrics.top;
        // bottom - top: the full line height from the metrics above.
        int wordHeight = descent - ascent;

        textPaint.setTextSize(TEXT_SIZE);
        // Both halves use integer division before the sum; e.g. height 41 and wordHeight 15 give a
        // baseline at 20 + 7 = 27.
        float centerHeight = getMeasuredHeight() / 2 + wordHeight / 2;
        // With default left alignment, this x is where the label's left edge sits, e.g. 30 for a
        // 300px-wide view.
        float startWidth = getMeasuredWidth() * 0.1f;
        canvas.drawText(
                text,
                startWidth ,
                centerHeight,
                textPaint
        );

        // The size is already TEXT_SIZE. Changing the colour to white after the label keeps the
        // label in oringe2.
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setColor(Color.WHITE);
        drawTextAtBaseline(
                canvas,
                getMeasuredWidth() * 0.72f,
                centerHeight,
                money,
                textPaint
        );

        canvas.save();


        canvas.restore();
    }

    /**
     * New paint in oringe2 on each call, anti-aliased and kerned.
     */
    public TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.oringe2));
        return textPaint;
    }

    /**
     * Stores the value. The view is not invalidated here.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Centres text on xCenter by subtracting half its measured width, e.g. a 40px string at 216
     * starts at 196.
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
