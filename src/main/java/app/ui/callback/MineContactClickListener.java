/*
 * Routes a tap on a contact us row to ActionRouter, using the matching button from the MineEntity
 * captured at construction; long presses fall through.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ActionRouter;

import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.fragment.MineFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class MineContactClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final MineFragment mineFragment;
    /**
     * This entity is fixed when the listener is created, so a newer MineEntity needs a new
     * listener for its contact list.
     */
    public final MineEntity mineEntity;

    public MineContactClickListener(MineFragment fragment, MineEntity entity) {
        this.mineFragment = fragment;
        this.mineEntity = entity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes getContactUs() directly.
        BtnBean btnBean = mineEntity.getContactUs().get(position);
        ActionRouter.handleAction(mineFragment.getActivity(), btnBean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
