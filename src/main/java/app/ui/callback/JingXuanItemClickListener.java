/*
 * Item click listener for the main menu of JingXuanFragment. Each tap is recorded by
 * AnalyticsTracker, then the BtnBean at that position goes to ActionRouter with the fragment's
 * activity.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.fragment.JingXuanFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.util.ActionRouter;
import app.util.AnalyticsTracker;

public class JingXuanItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final JingXuanFragment fragment;

    public JingXuanItemClickListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Tracking runs before the lookup, so a tap is counted even if the lookup or routing
        // fails.
        AnalyticsTracker.INSTANCE.trackMainMenu();
        // The position indexes the main menu list directly, so that list must hold BtnBean items
        // in the adapter's order.
        BtnBean btnBean = (BtnBean) JingXuanFragment.getMainMenuList(fragment).get(position);
        ActionRouter.handleAction(fragment.getActivity(), btnBean);
    }
}
