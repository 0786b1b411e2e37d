/*
 * Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the current
 * title, sliding and changing colour with the pager. The mode sets its width: the whole title, the
 * title's text, or a fixed width.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private final float mLineHeight;
    private final float mLineWidth;
    private List<Integer> mColors = new ArrayList<>();
    private List<View> mTitleViews = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleViews.isEmpty() || position >= mTitleViews.size()) {
            return;
        }
        if (!mColors.isEmpty()) {
            int color = mColors.get(position % mColors.size());
            int nextColor = mColors.get((position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, color, nextColor));
        }
        View current = mTitleViews.get(position);
        View next = position + 1 < mTitleViews.size() ? mTitleViews.get(position + 1) : current;
        float[] from = edges(current);
        float[] to = edges(next);
        mLineRect.set(from[0] + (to[0] - from[0]) * positionOffset, getHeight() - mLineHeight,
                from[1] + (to[1] - from[1]) * positionOffset, getHeight());
        invalidate();
    }

    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        float center = (left + right) / 2f;
        if (mMode == MODE_EXACTLY) {
            return new float[]{center - mLineWidth / 2f, center + mLineWidth / 2f};
        }
        // Wrap mode measures a TextView's text here, whereas the library reads the content edges
        // from its position data.
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            return new float[]{center - textWidth / 2f, center + textWidth / 2f};
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mLineHeight / 2f;
        // The ends are rounded by half the line height, whereas the library uses its roundRadius,
        // which is 0 unless set.
        canvas.drawRoundRect(mLineRect, radius, radius, mPaint);
    }
}
