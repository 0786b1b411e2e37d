/*
 * Drives the detail screen's recommendation list from a search reply. Success shows the recycler
 * and replaces the adapter's items with the returned list, and a business error hides the
 * recycler. The toast, error-view and loading flags all return false for this request.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchResultV2Entity;

import app.net.BaseObserver;

public class GoodDetailRecommendCallback extends BaseObserver<SearchResultV2Entity> {
    public final GoodDetailActivity activity;
    public GoodDetailRecommendCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchResultV2Entity beens) {
        GoodDetailActivity.getRecommendRecycler(activity).setVisibility(View.VISIBLE);
        // The list is set first and notifyDataSetChanged follows, so the recycler redraws only
        // once the new items are in place.
        GoodDetailActivity.getRecommendAdapter(activity).setList(beens.getResult().getList());
        GoodDetailActivity.getRecommendAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void handleBusinessError(SearchResultV2Entity data) {
        GoodDetailActivity.getRecommendRecycler(activity).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

}
