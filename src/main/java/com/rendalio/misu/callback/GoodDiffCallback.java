/*
 * Supplies DiffUtil with what it needs to compare an old and a new list of GoodBean, so a
 * RecyclerView can be updated with only the changed rows. DiffUtil reads both sizes, pairs items
 * whose ids match through areItemsTheSame, and for each pair checks full equality through
 * areContentsTheSame.
 */
package com.rendalio.misu.callback;

import androidx.recyclerview.widget.DiffUtil;

import com.rendalio.misu.entity.GoodBean;

import java.util.List;

public class GoodDiffCallback extends DiffUtil.Callback {
    public List<GoodBean> oldList;
    public List<GoodBean> newList;

    public GoodDiffCallback(List<GoodBean> oldList, List<GoodBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }


    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }


    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses GoodBean's equals; an unchanged row counts as changed unless equals is defined on
        // the bean's fields.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        GoodBean struct1 = oldList.get(oldItemPosition);
        GoodBean struct2 = newList.get(newItemPosition);
        // The ids are compared with ==.
        return struct1.getId() == struct2.getId();
    }

}
