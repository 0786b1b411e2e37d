/*
 * Stand-in for ShadowLayout (com.lihang): a FrameLayout drawing a soft shadow around a white
 * rounded card behind its children, which sit inside the shadow's margin.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final float mShadowSize;
    private final float mCornerRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCardRect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowSize = 5 * density;
        mCornerRadius = 8 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mShadowSize, 0, 0, 0x2A000000);
        // The shadow layer is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int padding = (int) mShadowSize;
        setPadding(getPaddingLeft() + padding, getPaddingTop() + padding, getPaddingRight() + padding, getPaddingBottom() + padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCardRect.set(mShadowSize, mShadowSize, getWidth() - mShadowSize, getHeight() - mShadowSize);
        canvas.drawRoundRect(mCardRect, mCornerRadius, mCornerRadius, mPaint);
    }
}
