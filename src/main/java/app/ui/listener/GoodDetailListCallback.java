/*
 * Fills the recommendation list on the product detail screen from a search response. Success makes
 * the list view visible and loads the returned items into its adapter, while a business error
 * hides the view. The toast, error-view and loading flags all answer false.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchResultV2Entity;

import app.net.BaseObserver;

public class GoodDetailListCallback extends BaseObserver<SearchResultV2Entity> {
    public final GoodDetailActivity activity;
    public GoodDetailListCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchResultV2Entity beens) {
        GoodDetailActivity.getRecommendRecycler(activity).setVisibility(View.VISIBLE);
        // The adapter is refreshed with notifyDataSetChanged afterward so the recycler redraws
        // with the new items.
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
