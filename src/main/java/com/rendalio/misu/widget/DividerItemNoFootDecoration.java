/*
 * Item decoration for a RecyclerView that puts a divider after every item except the one at the
 * adapter's last position. getItemOffsets reserves the divider's intrinsic height (vertical) or
 * width (horizontal) at the item's bottom or right edge. onDraw paints the drawable into that
 * reserved strip. isLast is the shared test both methods use to skip the final item.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DividerItemDecoration that draws no divider after the last item. Orientation 0 is horizontal,
 * 1 vertical, as in LinearLayout.
 */
public class DividerItemNoFootDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * The drawable comes from the theme's android:listDivider. If the theme has none, divider is
     * null, and then nothing is drawn or reserved until setDrawable is called.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private final int orientation;
    private final Rect bounds = new Rect();

    public DividerItemNoFootDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every child counts as last, so no offsets or dividers appear. With 5
        // items, only the child at position 4 is skipped.
        return adapter == null || parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        // Saving and restoring the canvas keeps anything this loop changes from reaching later
        // drawing.
        canvas.save();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adds the child's translation so the divider moves with items that are being
                // animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(bounds.left, bottom - divider.getIntrinsicHeight(), bounds.right, bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), bounds.top, right, bounds.bottom);
            }
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            // The last item gets no space at all, so the list ends flush with it.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
