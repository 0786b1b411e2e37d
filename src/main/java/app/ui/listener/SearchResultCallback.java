/*
 * Fills the similar-goods list on the detail screen. On success the recommend recycler is shown
 * and its adapter gets the result list; on a business error the recycler is hidden. The loading,
 * empty-check and error-view flags all answer false.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchResultV2Entity;

import app.net.BaseObserver;

public class SearchResultCallback extends BaseObserver<SearchResultV2Entity> {
    public final GoodDetailActivity activity;

    public SearchResultCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowLoading() { return false; }

    @Override
    public boolean shouldCheckEmpty() { return false; }

    @Override
    public boolean shouldShowErrorView() { return false; }

    @Override
    public void onSuccess(SearchResultV2Entity searchResultBean) {
        GoodDetailActivity.getRecommendRecycler(activity).setVisibility(View.VISIBLE);
        // GoodItemClickListener later reads this same adapter data by tap position.
        GoodDetailActivity.getRecommendAdapter(activity).setList(searchResultBean.getResult().getList());
        GoodDetailActivity.getRecommendAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void handleBusinessError(SearchResultV2Entity response) {
        // GONE also removes the recycler from the layout, so it takes no space.
        GoodDetailActivity.getRecommendRecycler(activity).setVisibility(View.GONE);
    }
}
