/*
 * Horizontal scroll indicator tied to a RecyclerView. bindRecyclerView recomputes the thumb on
 * every scroll and once after layout. update turns the list's scroll extent, range and offset into
 * thumbRatio (the thumb's share of the width) and progress (0 to 1). onDraw paints the full
 * rounded track and then the thumb at that position.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;

/**
 * Scroll bar under a horizontally scrolling list: a grey track with a thumb whose width and
 * position follow the visible part of the list.
 */
public class TreeIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts at 1, which is a full-width thumb, until the list is first measured.
     */
    private float thumbRatio = 1f;
    private float progress;

    public TreeIndicator(Context context) {
        this(context, null);
    }

    public TreeIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorMain));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                update(view);
            }
        });
        // Posting waits until the list has laid out, so the first values are not all zero.
        recyclerView.post(() -> update(recyclerView));
    }

    private void update(RecyclerView recyclerView) {
        int extent = recyclerView.computeHorizontalScrollExtent();
        int range = recyclerView.computeHorizontalScrollRange();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // Visible share of the content. For example, extent 300 and range 1200 give 0.25.
        thumbRatio = range <= 0 ? 1f : Math.min(1f, (float) extent / range);
        // Share of the scrollable distance already covered. For example, offset 450 with range
        // 1200 and extent 300 gives 450 / 900 = 0.5.
        progress = range <= extent ? 0f : (float) offset / (range - extent);
        // Nothing to scroll: the indicator is hidden.
        setVisibility(range <= extent ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbWidth = width * thumbRatio;
        // The thumb slides across the free space. For example, width 100 and thumb 25 at progress
        // 0.5 give left = 37.5.
        float left = (width - thumbWidth) * progress;
        rect.set(left, 0, left + thumbWidth, height);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
