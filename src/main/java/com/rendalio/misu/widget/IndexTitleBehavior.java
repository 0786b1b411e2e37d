/*
 * A CoordinatorLayout behavior that makes its child follow a ViewPager sibling. layoutDependsOn
 * registers any ViewPager as the dependency, so the layout calls onDependentViewChanged when the
 * pager moves, and that method repositions the child. The nested-scroll overrides only delegate or
 * log.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class IndexTitleBehavior extends CoordinatorLayout.Behavior<View> {
    public static final String TAG = "IndexTitleBehavior";

    public IndexTitleBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout_behavior
     * attribute in XML.
     */
    public IndexTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        boolean isViewPager = dependency instanceof ViewPager;
        if (isViewPager)
            Log.i(TAG, "onDependentViewChanged11111: " + parent.getScrollY() + " dependency: " + dependency.getScrollY());
        return isViewPager || super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Log.i(TAG, "onDependentViewChanged: " + parent.getScrollY());
        // The child's top is moved onto the pager's top. Its right edge is placed at the display
        // width minus the pager's left, which mirrors horizontal motion. For example, with a width
        // of 1080, a child right edge of 1080 and a pager left of 100: dx = 100, so the right edge
        // moves to 980. The display width is used here, not the parent's width.
        int dy = dependency.getTop() - child.getTop();
        int displayWidth = parent.getContext().getResources().getDisplayMetrics().widthPixels;
        int dx = dependency.getLeft() - (displayWidth - child.getRight());
        ViewCompat.offsetTopAndBottom(child, dy);
        ViewCompat.offsetLeftAndRight(child, -dx);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Log.i(TAG, "onNestedScroll: " + target.getScrollY());
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // The base Behavior returns false, so this behavior accepts no nested scroll, and the
        // pre-scroll and scroll callbacks are not delivered to it.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(parent, child, target, type);
    }
}
