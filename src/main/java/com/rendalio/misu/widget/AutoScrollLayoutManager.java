/*
 * Grid layout manager that swaps in AutoScrollSmoothScroller for every smooth scroll request
 * instead of the default scroller.
 */
package com.rendalio.misu.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.AutoScrollSmoothScroller;

/**
 * Grid layout manager whose smooth scroll runs at the slow, even speed of AutoScrollSmoothScroller.
 */
public class AutoScrollLayoutManager extends GridLayoutManager {

    public AutoScrollLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request and started toward the target position.
        AutoScrollSmoothScroller scroller = new AutoScrollSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
