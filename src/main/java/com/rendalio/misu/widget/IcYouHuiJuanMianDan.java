/*
 * Image view that paints the ic_you_hui_juan_mian_dan drawable 1:1 at its origin and lays out a
 * fixed text from onDraw through a StaticLayout. It then writes gold and a fixed label centred on
 * two points at 23% of the height. Touches are split across the width: an ACTION_UP in the left
 * part calls onLeftClick on clickListener, and one in the right part calls onRightClick. setMiGold
 * stores gold and invalidates, so the new value is drawn at the next frame.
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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rendalio.misu.R;

import com.blankj.utilcode.util.ConvertUtils;

public class IcYouHuiJuanMianDan extends AppCompatImageView {
    /**
     * Pixel size for all text here; it also sets the StaticLayout's box width.
     */
    public static final int TEXT_SIZE = ConvertUtils.dp2px(14.0F);

    /**
     * Starts empty and is replaced through setMiGold.
     */
    public String gold = "";

    /**
     * Callbacks for the two touch regions handled in onTouchEvent.
     */
    public interface ClickListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Set through setClickListener and called on each ACTION_UP that lands in either region.
     */
    public ClickListener clickListener;

    public IcYouHuiJuanMianDan(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawContent("取消订单", canvas);
    }

    public IcYouHuiJuanMianDan(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcYouHuiJuanMianDan(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawContent(final String text, Canvas canvas) {


        // Decoded on every draw and copied at its own size, because src and dst are equal.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_you_hui_juan_mian_dan);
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
        // x uses integer math, e.g. 375*8/100 = 30; y is 28% of the height. A box width of
        // 2×TEXT_SIZE wraps the text into lines no wider than twice the text size.
        drawStaticLayout(canvas, textPaint, text, getMeasuredWidth() * 8 / 100, getMeasuredHeight() * 0.28f, TEXT_SIZE * 2);

        canvas.save();


        canvas.restore();

        // Centre alignment makes x the middle of each string, e.g. a 400px-wide view centres gold
        // at 152 and the label at 304.
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(gold, getWidth() * 0.38f, getMeasuredHeight() * 0.23f, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("领券购买", getWidth() * 0.76f, getMeasuredHeight() * 0.23f, textPaint);
    }

    public TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(Color.WHITE);
        return textPaint;
    }

    /**
     * Lays the string out with normal alignment, a line-spacing multiplier of 1, no extra spacing
     * and no font padding. It then moves the canvas origin to (x, y), so the layout's top-left
     * corner lands there.
     */
    public void drawStaticLayout(Canvas canvas, TextPaint textPaint, String gravityString, float x, float y, int boxWidth) {
        StaticLayout staticLayout = new StaticLayout(gravityString, textPaint, boxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        canvas.translate(x, y);
        staticLayout.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // rawX is measured from the view's own left edge and compared with fractions of the view's
        // own width, so the split lines up with the view wherever it is placed.
        double rawX = event.getX();//获取相对于控件左边的横坐标
        int action = event.getAction();
        //根据action的类型进行相应的操作
        switch (action) {
            case MotionEvent.ACTION_UP: {
                // Only ACTION_UP acts. With width 400, x=50 calls onLeftClick, x=110 (the gap
                // between 26% and 30%) calls nothing, and x=130 calls onRightClick; x ≤ 0 never
                // counts as left.
                if (rawX > 0 &&
                        rawX < getMeasuredWidth() * 0.26) {
                    clickListener.onLeftClick();
                }
                if (rawX >= getMeasuredWidth() * 0.30) {
                    clickListener.onRightClick();
                }
                break;
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the later events of the
        // gesture, and so ACTION_UP, coming to this view.
        return true;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Unlike the other setters here, this one invalidates, so the new value is drawn without an
     * outside refresh.
     */
    public void setMiGold(String miGold) {
        this.gold = miGold;
        invalidate();
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        super.setOnTouchListener(l);
    }
}
