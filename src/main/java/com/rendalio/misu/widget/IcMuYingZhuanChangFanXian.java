/*
 * Image view that, on each draw, decodes the ic_mu_ying_desc drawable, paints it at its own pixel
 * size from the top-left corner, then writes the two strings given to setTexts on the vertical
 * middle, centred at a quarter and at three quarters of the measured width. Both strings share one
 * paint: the left one is drawn in white, then the paint is recoloured to colorMain for the right
 * one, so the left must be drawn first. setTexts only stores the strings, so they show at the next
 * redraw.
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

public class IcMuYingZhuanChangFanXian extends AppCompatImageView {
    /**
     * Pixel size for both strings, converted from 10dp once when the class loads.
     */
    public static final int TEXT_SIZE = ConvertUtils.dp2px(10.0F);


    /**
     * Both start empty, so before setTexts is called only the image shows.
     */
    public String leftText = "", rightText = "";

    public IcMuYingZhuanChangFanXian(Context context) {
        this(context, null);
    }


    /**
     * super.onDraw is not called, so only what drawContent paints appears, not a drawable set
     * through the ImageView API.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    public IcMuYingZhuanChangFanXian(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcMuYingZhuanChangFanXian(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawContent(Canvas canvas) {

        // Decoded on every draw. src and dst are both the bitmap's own size, so it is copied 1:1
        // at the canvas origin rather than fitted to the view.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_mu_ying_desc);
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
        textPaint.setTextSize(TEXT_SIZE);
        // For a 200px-wide view, the left text is centred at x=50 and the right text at x=150.
        float zhanZiWidthLeft = getMeasuredWidth() * 0.25f;
        drawCenteredText(
                canvas,
                zhanZiWidthLeft,
                getMeasuredHeight() / 2,
                leftText,
                textPaint
        );
        // Recolouring the shared paint after the left draw means only the right text takes
        // colorMain.
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorMain));
        float zhanZiWidthRight = getMeasuredWidth() * 0.75f;
        drawCenteredText(
                canvas,
                zhanZiWidthRight,
                getMeasuredHeight() / 2,
                rightText,
                textPaint
        );

        canvas.save();


        canvas.restore();
    }

    /**
     * Each call returns a fresh anti-aliased, kerned, white paint, so size or colour changes made
     * during one draw do not carry into the next.
     */
    public TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        return textPaint;
    }

    public void setTexts(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Moves x left by half the measured width. Sets the baseline to centerY + (bottom - top)/2 -
     * bottom, which puts the middle of the font's top-to-bottom box on centerY; e.g. top -11 and
     * bottom 3 give a baseline at centerY + 4.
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
}
