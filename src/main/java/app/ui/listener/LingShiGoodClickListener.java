/*
 * Handles taps on the goods list of XiuXianLingShiActivity. Each tap looks up the GoodBean at the
 * tapped position and opens GoodDetailActivity for that good.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.XiuXianLingShiActivity;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class LingShiGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final XiuXianLingShiActivity activity;

    public LingShiGoodClickListener(XiuXianLingShiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the activity's goods list directly, so the adapter must be bound to
        // that same list.
        GoodBean good = activity.getGoodList().get(position);
        GoodDetailActivity.startActivity(activity, good);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long presses get no action here, and returning false reports them as not consumed.
        return false;
    }
}
