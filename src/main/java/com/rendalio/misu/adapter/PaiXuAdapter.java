/*
 * Drives a row of sort tabs that share the screen width equally, with a single selected index.
 * selectItem records the index, redraws every row and reports whether the tap counts as a new
 * sort. convert colors the selected tab and flips its up/down direction, so a tab's arrow depends
 * on how often it is bound while selected. getSelected gives callers the chosen entry, or a
 * placeholder entity when nothing is selected.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.PaiXuEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class PaiXuAdapter extends CommonAdapter<PaiXuEntity> {

    /**
     * -1 means nothing is selected, which is also the starting state.
     */
    public int selectedPosition = -1;

    public PaiXuAdapter(Context context, List<PaiXuEntity> list) {
        super(context, R.layout.item_search_good_pai_xu, list);
    }

    /**
     * Returns false only when the same non-negative position is chosen again and that entry
     * reports isNoDown; every other call returns true. For example, tapping entry 2 twice when it
     * cannot sort down returns false on the second call. Every call redraws every row.
     */
    public boolean selectItem(int position) {

        boolean isSelectedAgain = false;

        if (selectedPosition == position && position > -1) {
            isSelectedAgain = mDatas.get(position).isNoDown();
        }

        this.selectedPosition = position;
        notifyDataSetChanged();
        return !isSelectedAgain;
    }

    /**
     * Never returns null: with no selection it returns a new entity built with two null arguments.
     */
    public PaiXuEntity getSelected() {
        if (selectedPosition == -1) {
            return new PaiXuEntity(null, null);
        }
        return mDatas.get(selectedPosition);
    }

    @Override
    public void convert(ViewHolder holder, PaiXuEntity entity, int position) {

        // items share the screen width equally
        View contentView = holder.getView(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Integer division of the screen width, e.g. 1080 px across 4 tabs gives 270 px each.
        // convert only runs for existing rows, so the size here is at least 1.
        layoutParams.width = ScreenUtils.getScreenWidth() / mDatas.size();
        contentView.setLayoutParams(layoutParams);

        holder.setText(R.id.tvItemTitle, entity.getTitle());
        if (selectedPosition == position){
            // The direction flips on each bind of the selected row, not on each tap, so any extra
            // rebind while it stays selected flips it again; unselected rows are reset to
            // not-down.
            entity.setDown(!entity.isDown());
            holder.setTextColorRes(R.id.tvItemTitle, R.color.colorMain);
        }else{
            entity.setDown(false);
            holder.setTextColorRes(R.id.tvItemTitle, R.color.text_color_sub);
        }

        ImageView ivPaiXu = holder.getView(R.id.ivPaiXu);
        // Entries that cannot sort down hide the arrow entirely; the others show down or up
        // depending on the flag just set.
        if (entity.isNoDown()) {
            ivPaiXu.setVisibility(View.GONE);
        } else {
            ivPaiXu.setVisibility(View.VISIBLE);
            if (entity.isDown()){
                ivPaiXu.setImageResource(R.drawable.ic_pai_xu_down);
            }else{
                ivPaiXu.setImageResource(R.drawable.ic_pai_xu_up);
            }
        }
    }
}
