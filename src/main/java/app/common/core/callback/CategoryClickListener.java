/*
 * Turns a tap in the category grid into the detail screen for that category, opened by its cid.
 */
package app.common.core.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.CategroyActivity;
import com.rendalio.misu.activity.CategroyDetailActivity;
import com.rendalio.misu.entity.CatsBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Opens the tapped category of the category grid.
 */
public class CategoryClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final CategroyActivity activity;

    public CategoryClickListener(CategroyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the activity's cats list directly, with no header offset, so the
        // grid's rows must match that list one to one.
        CatsBean bean = CategroyActivity.getCats(activity).get(position);
        CategroyDetailActivity.start(activity, bean.getCid());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
