/*
 * Vertical layout that hides its first child (the header) by scrolling itself, acting as the
 * parent of a nested vertical scroll. onNestedPreScroll takes the drag for itself while the header
 * can still hide, or while the inner scroller is at its top and the header can come back;
 * otherwise the child scrolls. scrollOffset is the one shared value. It is written on each
 * consumed scroll, applied again in onLayout and kept across recreation through SavedState.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import app.widget.SavedStateCreator;

/**
 * Vertical layout whose first child is a header that scrolls away before the nested scrolling
 * child below it moves, and comes back once that child is at its top. The offset survives a
 * configuration change through SavedState.
 */
public class StickLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * Scroll position of the layout in pixels, from 0 (header fully shown) to the header's height
     * (header hidden).
     */
    private int scrollOffset;

    public StickLayout(Context context) {
        this(context, null);
    }

    public StickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private int getHeaderHeight() {
        // Uses the measured height, so the value is 0 before the first measure pass.
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content below the header gets the full height, so it fills the view once the header
        // has scrolled away.
        if (getChildCount() > 1) {
            View content = getChildAt(1);
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Clamps the saved offset in case the header has shrunk since it was stored.
        scrollTo(0, Math.min(scrollOffset, getHeaderHeight()));
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Only vertical nested scrolls are accepted.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // An upward drag hides the header while it is still partly visible. A downward drag brings
        // it back only once the inner scroller cannot move further up.
        boolean hideHeader = dy > 0 && getScrollY() < getHeaderHeight();
        boolean showHeader = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            // The move is clamped to the header range. For example, with a header of 200, scrollY
            // 150 and dy 80, next is 200, consumed is 50, and the child scrolls the remaining 30.
            int next = Math.max(0, Math.min(getHeaderHeight(), getScrollY() + dy));
            consumed[1] = next - getScrollY();
            scrollOffset = next;
            scrollTo(0, next);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.scrollOffset = scrollOffset;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state this class did not save goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        scrollOffset = savedState.scrollOffset;
        // Requests a layout so that onLayout applies the restored offset.
        requestLayout();
    }

    public static class SavedState extends BaseSavedState {
        /**
         * The Parcelable creator is a separate class, SavedStateCreator.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        int scrollOffset;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            scrollOffset = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(scrollOffset);
        }
    }
}
