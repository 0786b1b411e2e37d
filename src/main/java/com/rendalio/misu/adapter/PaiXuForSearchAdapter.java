/*
 * Drives sort and filter options for search, with one selected index shared by the whole list.
 * setSelectedPosition records the index and redraws every row. In convert, the selected entry
 * leaves its normal state and either toggles its check mark, for multiple-choice entries, or takes
 * the main text color. Unselected rows are reset to normal only when the selected entry is
 * single-choice, so checked multiple-choice entries stay checked while others are chosen. The
 * arrow shows a neutral, up or down icon from the entry's flags.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.PaiXuEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaiXuForSearchAdapter extends CommonAdapter<PaiXuEntity> {

    /**
     * -1 means nothing is selected.
     */
    public int selectedPosition = -1;

    /**
     * Set to the constructor's list, so it is the same list object the caller passed and the
     * initial ArrayList is replaced.
     */
    public List<PaiXuEntity> entities = new ArrayList<>();

    public PaiXuForSearchAdapter(Context context, List<PaiXuEntity> list) {
        super(context, R.layout.item_search_good_pai_xu, list);
        this.entities = list;
    }


    /**
     * Sets the index with no toggle or range check and redraws every row, so a selected
     * multiple-choice entry toggles again on this redraw.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Never returns null: with no selection it returns a new entity built with two null arguments.
     */
    public PaiXuEntity getSelectedItem() {
        if (selectedPosition == -1) {
            return new PaiXuEntity(null, null);
        }
        return mDatas.get(selectedPosition);
    }

    @Override
    public void convert(ViewHolder holder, PaiXuEntity entity, int position) {

        holder.getView(R.id.ll_content);
        TextView itemTitle = holder.getView(R.id.tvItemTitle);
        ImageView ivChoose = holder.getView(R.id.ivChoose);

        holder.setText(R.id.tvItemTitle, entity.getTitle());
        if (selectedPosition == position) {
            entity.setNormal(false);
            if (entity.isMultipleChoice()){
                // multiple-choice items toggle their checked state on each selection
                switch (entity.getCouponType()){
                    case 0:
                        entity.setCouponType(1);
                        ivChoose.setImageResource(R.drawable.ic_choose_choosed);
                        break;
                    case 1:
                        entity.setCouponType(0);
                        ivChoose.setImageResource(R.drawable.ic_choose_normal);
                        break;
                }
            }else
            holder.setTextColorRes(R.id.tvItemTitle, R.color.colorMain);
        }else {
            // Looks up entities with selectedPosition, so this branch needs selectedPosition to be
            // a valid index into that list.
            PaiXuEntity selectedEntity = entities.get(selectedPosition);
            if (!selectedEntity.isMultipleChoice()){
                entity.setNormal(true);
                holder.setTextColorRes(R.id.tvItemTitle, R.color.text_color_sub);
            }
        }

        ImageView ivPaiXu = holder.getView(R.id.ivPaiXu);
        if (entity.isNoDown()) {
            ivPaiXu.setVisibility(View.GONE);
        } else {
            ivPaiXu.setVisibility(View.VISIBLE);
            // A normal entry shows the neutral arrow; otherwise isDown true shows the up icon and
            // false shows the down icon.
            if (entity.isNormal())
                ivPaiXu.setImageResource(R.drawable.ic_pai_xu_normal);
            else {
                if (entity.isDown()) {
                    ivPaiXu.setImageResource(R.drawable.ic_pai_xu_up);
                }else{
                    ivPaiXu.setImageResource(R.drawable.ic_pai_xu_down);
                }
            }
        }

        // Multiple-choice entries make both the title and the check icon visible; the others only
        // hide the check icon.
        if (entity.isMultipleChoice()){
            itemTitle.setVisibility(View.VISIBLE);
            ivChoose.setVisibility(View.VISIBLE);
        }else ivChoose.setVisibility(View.GONE);
    }
}
