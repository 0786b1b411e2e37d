/*
 * Image view that paints the ic_shop_you_hui_juan drawable 1:1 at its origin and then writes three
 * rows of text, each placed by a fraction of the measured height. The top row is a ￥ sign at the
 * small size followed by price at the big size, with the pair centred together on the view's
 * middle. The subtitle is centred below it, and a fixed label is centred near the bottom in
 * colorMain. Two paints are used so each part of the top row can be measured at its own size;
 * setTexts only stores price and subtitle for the next draw.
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

public class IcShopYouHuiJuan extends AppCompatImageView {
    /**
     * Pixel size for price only.
     */
    public static final int BIG_TEXT_SIZE = ConvertUtils.dp2px(14.0F);

    /**
     * Pixel size for the ￥ sign, the subtitle and the fixed bottom label.
     */
    public static final int SMALL_TEXT_SIZE = ConvertUtils.dp2px(10.0F);


    /**
     * Both start empty; an empty price leaves the ￥ sign alone, centred on its own width.
     */
    public String price = "", subtitle = "";

    public IcShopYouHuiJuan(Context context) {
        this(context, null);
    }


    @Override
    public void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    public IcShopYouHuiJuan(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcShopYouHuiJuan(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawContent(Canvas canvas) {


        // Decoded on every draw; src and dst match, so the drawable is not scaled.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shop_you_hui_juan);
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

        Paint.FontMetricsInt fontMetrics =  textPaint.getFontMetricsInt();
        int descent = fontMetrics.bottom;
        int ascent = fontMetrics.top;


        // A separate paint for price lets the sign and the price each be measured at its own size
        // without switching sizes back and forth.
        TextPaint bigTextPaint = createTextPaint();
        bigTextPaint.setTextSize(BIG_TEXT_SIZE);
        textPaint.setTextSize(SMALL_TEXT_SIZE);
        float smallWidth = textPaint.measureText("￥");
        float wordWidth = bigTextPaint.measureText(price);
        // Baseline for the ￥ and price row, at 23% of the height.
        float centerHeight = getMeasuredHeight() * 0.23f;
        // Starts the row so its combined width is centred. With width 300, a 28px sign and a 72px
        // price, the row starts at 150 - 50 = 100; getMeasuredWidth()/2 is integer division, so a
        // 301px view also gives 150.
        float startWidth = getMeasuredWidth() / 2 - (smallWidth + wordWidth) / 2;
        canvas.drawText(
                "￥",
                startWidth,
                centerHeight,
                textPaint
        );
        // The offset re-measures ￥ with the small paint, the same value as smallWidth, so price
        // starts where the sign ends.
        canvas.drawText(
                price,
                startWidth + textPaint.measureText("￥"),
                centerHeight,
                bigTextPaint
        );
        // Subtitle is centred at the small size, in white, on a baseline at 48% of the height.
        drawTextAtBaseline(
                canvas,
                getMeasuredWidth() / 2,
                getMeasuredHeight() * 0.48f,
                subtitle,
                textPaint
        );
        // Recoloured only after the subtitle, so only the bottom label takes colorMain; it stays
        // at the small size, with its baseline at 85% of the height.
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorMain));
        drawTextAtBaseline(
                canvas,
                getMeasuredWidth() / 2,
                getMeasuredHeight() * 0.85f,
                "立即领取",
                textPaint
        );
        canvas.save();


        canvas.restore();
    }

    public TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        return textPaint;
    }

    /**
     * Stores the strings without redrawing.
     */
    public void setTexts(String price, String subtitle) {
        this.price = price;
        this.subtitle = subtitle;
    }

    /**
     * Shifts x left by half the measured width so the text is centred on xCenter.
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
