/*
 * Scroll listener that calls onLoadMore once when a downward scroll brings the last visible item
 * near the end of the list. isLoading blocks repeat calls until resetLoading clears it.
 */
package com.rendalio.misu.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 预加载的recycler
 */

public abstract class PreLoadRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "PreLoadRecyclerOnScrollListener";
    /**
     * Counted in items from the end; with 50 items, loading starts once item 40 is visible.
     */
    public int preloadThreshold = 10;
    public boolean isLoading;

    public void resetLoading() {
        isLoading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // The cast needs a LinearLayoutManager or a subclass. dy > 0 limits triggering to downward
        // scrolls, and if fewer items exist than the threshold, any downward scroll qualifies.
        if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - preloadThreshold && dy > 0 && !isLoading) {
            // 开始加载更多
            isLoading = true;
            onLoadMore();
        }

    }

    public abstract void onLoadMore();
}
