/*
 * Handles taps in the brand list. The tapped row's brand id becomes the activity's current brand,
 * the choice label is updated with that brand's name, and the activity's no-data refresh runs.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.CaiZhuangXiLieActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BrandClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final CaiZhuangXiLieActivity activity;

    public BrandClickListener(CaiZhuangXiLieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes getBrandBeans() directly, so that list must be the same one that backs
        // the adapter.
        activity.setBrandId(activity.getBrandBeans().get(position).getBrandId());
        activity.getAlreadyChooseText().setText("已选择：" + activity.getBrandBeans().get(position).getBrandName());
        activity.onNoDataRefresh();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
