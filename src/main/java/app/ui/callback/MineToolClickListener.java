/*
 * Turns a tap on the mine screen's common tool list into an action: the tapped position indexes
 * the common tool menu of the entity captured at construction, and ActionRouter handles that
 * button for the fragment's activity. Long presses are not consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ActionRouter;

import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.fragment.MineFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class MineToolClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final MineFragment fragment;
    public final MineEntity entity;

    public MineToolClickListener(MineFragment fragment, MineEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Position must match the menu list the adapter was built from, or get throws.
        BtnBean bean = entity.getCommonToolMenu().get(position);
        ActionRouter.handleAction(fragment.getActivity(), bean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
