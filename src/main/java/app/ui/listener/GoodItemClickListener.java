/*
 * Opens the detail screen for a tapped recommended item, after first sending its title to the
 * analytics tracker. Both steps read the activity's recommend adapter data at the tapped position.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchGoodEntity;

import app.util.AnalyticsTracker;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GoodItemClickListener implements OnItemClickListener {
    public final GoodDetailActivity activity;

    /**
     * Context used to start the next detail screen; it is passed in separately from activity.
     */
    public final Context context;

    public GoodItemClickListener(GoodDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AnalyticsTracker.INSTANCE.trackGoodsRecommended(
                ((SearchGoodEntity) GoodDetailActivity.getRecommendAdapter(activity).getData().get(position)).getTitle());
        // The same element is read a second time here and cast to SearchGoodEntity, as it was for
        // tracking.
        SearchGoodEntity bean = (SearchGoodEntity) GoodDetailActivity.getRecommendAdapter(activity).getData().get(position);
        GoodDetailActivity.startActivity(context, bean);
    }
}
