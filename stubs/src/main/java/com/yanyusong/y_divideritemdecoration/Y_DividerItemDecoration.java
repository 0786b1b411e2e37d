/*
 * Stand-in for Y_DividerItemDecoration (com.yanyusong): each item gets the side lines of the
 * Y_Divider that getDivider returns for its position, as room beside it drawn in the line's colour.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint mPaint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    private int width(Y_SideLine line) {
        return line != null && line.isHave ? px(line.widthDp) : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(width(divider.leftSideLine), width(divider.topSideLine), width(divider.rightSideLine), width(divider.bottomSideLine));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition());
            if (divider == null) {
                continue;
            }
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            Y_SideLine line = divider.leftSideLine;
            if (width(line) > 0) {
                draw(c, line, l - width(line), t + px(line.startPaddingDp), l, b - px(line.endPaddingDp));
            }
            line = divider.topSideLine;
            if (width(line) > 0) {
                draw(c, line, l + px(line.startPaddingDp), t - width(line), r - px(line.endPaddingDp), t);
            }
            line = divider.rightSideLine;
            if (width(line) > 0) {
                draw(c, line, r, t + px(line.startPaddingDp), r + width(line), b - px(line.endPaddingDp));
            }
            line = divider.bottomSideLine;
            if (width(line) > 0) {
                draw(c, line, l + px(line.startPaddingDp), b, r - px(line.endPaddingDp), b + width(line));
            }
        }
    }

    private void draw(Canvas c, Y_SideLine line, int left, int top, int right, int bottom) {
        mPaint.setColor(line.color);
        c.drawRect(left, top, right, bottom, mPaint);
    }
}
