/*
 * Image view that sizes itself from the ic_you_hui_juan_good bitmap in onMeasure and keeps that
 * bitmap in background; drawContent then scales it into the measured size. It writes price in bold
 * with unit next to it, then description and tag, each placed by fractions of the measured width
 * and height. One paint is reused, and its size and typeface change between steps, so the order of
 * the draws matters. setLabels normalises a numeric price before storing it. A measure pass has to
 * run before a draw, because background is only assigned in onMeasure.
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
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rendalio.misu.R;

import com.blankj.utilcode.util.ConvertUtils;
import app.util.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class IcYouHuiJuanGood extends AppCompatImageView {

    /**
     * Bold size for price. unit is also measured at this size when placing the row.
     */
    public static final int PRICE_TEXT_SIZE = ConvertUtils.dp2px(22.0F);

    /**
     * Used to draw tag.
     */
    public static final int UNIT_TEXT_SIZE = ConvertUtils.dp2px(18.0F);

    /**
     * Used to draw unit.
     */
    public static final int TAG_TEXT_SIZE = ConvertUtils.dp2px(18.0F);

    /**
     * Used for description, and halved to pull unit back toward price.
     */
    public static final int SMALL_TEXT_SIZE = ConvertUtils.dp2px(10.0F);

    public static final int MAX_LINES = 15;


    public String price = "", description = "", unit = "", tag = "";

    public IcYouHuiJuanGood(Context context) {
        this(context, null);
    }

    /**
     * Assigned in onMeasure and read by drawContent without a null check.
     */
    public Bitmap background;

    @Override
    public void onDraw(Canvas canvas) {
        drawContent("取消订单", canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Decoded again on every measure pass.
        background = BitmapFactory.decodeResource(getResources(), R.drawable.ic_you_hui_juan_good);
        // E.g. a 600px-wide bitmap at 3x density, where dp2px(15) is 45, measures 555 wide.
        int desiredWidth = background.getWidth() - ConvertUtils.dp2px(15.0F);
        // dp2px(15)/getHeight() is integer division. For a bitmap taller than that pixel count it
        // is 0, so the height stays the bitmap height; e.g. 45/300 = 0 keeps 300.
        int desiredHeight = background.getHeight() - ConvertUtils.dp2px(15.0F) / background.getHeight() * background.getWidth();
        // Replaces whatever super.onMeasure computed from the specs.
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    public IcYouHuiJuanGood(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcYouHuiJuanGood(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawContent(final String text, Canvas canvas) {

        // Same arithmetic as onMeasure. dst takes that size, so the whole bitmap is scaled into
        // it, e.g. 600 down to 555 wide.
        int desiredWidth = background.getWidth() - ConvertUtils.dp2px(15.0F);
        int desiredHeight = background.getHeight() - ConvertUtils.dp2px(15.0F) / background.getHeight() * background.getWidth();
        Bitmap backgroundBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect src = new Rect(0, 0, background.getWidth(), background.getHeight());
        Rect dst = new Rect(0, 0, desiredWidth, desiredHeight);
        canvas.drawBitmap(background, src, dst, paint);


        TextPaint textPaint = createTextPaint();

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int descent = fontMetrics.bottom;
        int ascent = fontMetrics.top;
        // Set after the metrics above are read, so those metrics come from the paint's starting
        // size.
        textPaint.setTextSize(PRICE_TEXT_SIZE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // The price and unit row is centred within this left 86% of the width.
        float textMaxWidth = getMeasuredWidth() * 0.86f;
        float centerHeightNoBottomText = getMeasuredHeight() * 0.45f;

        // The baseline sits at half height with no description. With a description it moves up to
        // 45%, leaving room for the description at 71%.
        float centerHeight = TextUtils.isEmpty(description) ? getMeasuredHeight() / 2 : centerHeightNoBottomText;

        float endWidth = textMaxWidth - measureTextWidth(price, textPaint) - measureTextWidth(unit, textPaint);
        // Half the leftover space: width 500 gives 430, and with a 120px price and a 60px unit the
        // row starts at (430 - 180)/2 = 125.
        float startWidth = endWidth / 2;
        canvas.drawText(
                price,
                startWidth,
                centerHeight,
                textPaint
        );


        // The unit is drawn at TAG_TEXT_SIZE, but its x follows the price as drawn, so the price
        // width is taken here at PRICE_TEXT_SIZE in bold and added to startWidth.
        float priceWidth = measureTextWidth(price, textPaint);
        textPaint.setTextSize(TAG_TEXT_SIZE);
        textPaint.setTypeface(Typeface.DEFAULT);
        // With no price, unit is centred on its own at 42% of the width instead of following
        // price.
        if (TextUtils.isEmpty(price)) {
            float zhanZiWidth = getMeasuredWidth() * 0.42f;
            drawTextAtBaseline(
                    canvas,
                    zhanZiWidth,
                    centerHeight,
                    unit,
                    textPaint
            );
        } else {
            // SMALL_TEXT_SIZE / 2 is integer division (e.g. 30/2 = 15), which pulls unit that far
            // back over the end of price.
            canvas.drawText(
                    unit,
                    startWidth + priceWidth - SMALL_TEXT_SIZE / 2,
                    centerHeight,
                    textPaint
            );
        }

        // Regular weight carries over from the typeface reset above. description is centred at 42%
        // of the width, with its baseline at 71% of the height.
        textPaint.setTextSize(SMALL_TEXT_SIZE);
        float zhanZiWidth2 = getMeasuredWidth() * 0.42f;
        drawTextAtBaseline(
                canvas,
                zhanZiWidth2,
                getMeasuredHeight() * 0.71f,
                description,
                textPaint
        );

        // tag is centred at 83% of the width, with its baseline at 55% of the height.
        textPaint.setTextSize(UNIT_TEXT_SIZE);
        float zhanZiWidth1 = getMeasuredWidth() * 0.83f;
        drawTextAtBaseline(
                canvas,
                zhanZiWidth1,
                getMeasuredHeight() * 0.55f,
                tag,
                textPaint
        );

        canvas.save();


        canvas.restore();
    }

    /**
     * New white, anti-aliased, kerned paint on each call.
     */
    public TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(Color.WHITE);
        return textPaint;
    }

    /**
     * Nothing is redrawn here; the new labels appear at the next draw.
     */
    public void setLabels(String price, String description, String unit, String tag) {
        // When NumberUtils accepts price as an integer or a decimal, it is rounded half-up to two
        // places and trailing zeros are stripped: "12.345" becomes "12.35", "12.50" becomes
        // "12.5". toPlainString turns the 1E+2 that "100" would become back into "100". Any other
        // text is kept as given.
        this.price = NumberUtils.isInteger(price) ||
                NumberUtils.isDecimal(price) ?
                new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() : price;
        this.description = description;
        this.unit = unit;
        this.tag = tag;
    }

    /**
     * Centres text on xCenter by subtracting half its measured width.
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

    private float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }
}
