/*
 * Fills the recommendation list of a GoodDetailActivity from a search response. On success it
 * shows the recycler, gives the adapter the result list and refreshes it. On a business error it
 * hides the recycler instead of using the base handling. Loading, error view and empty checks of
 * the base observer are turned off.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import app.net.BaseObserver;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchResultV2Entity;

public class GoodDetailSearchCallback extends BaseObserver<SearchResultV2Entity> {

    /**
     * Activity引用
     */
    public final GoodDetailActivity activity;

    public GoodDetailSearchCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchResultV2Entity bean) {
        GoodDetailActivity.getRecommendRecycler(activity).setVisibility(View.VISIBLE);
        GoodDetailActivity.getRecommendAdapter(activity).setList(bean.getResult().getList());
        GoodDetailActivity.getRecommendAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void handleBusinessError(SearchResultV2Entity bean) {

        // GONE also frees the recycler's space in the layout, so no blank area is left where
        // recommendations would be.
        GoodDetailActivity.getRecommendRecycler(activity).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

}
