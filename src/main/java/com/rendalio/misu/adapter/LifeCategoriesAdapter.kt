/*
 * Renders child category names as selectable chips. The row whose position equals checkPosition
 * gets the highlighted background and text color, and every other row gets the default style.
 */
package com.rendalio.misu.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.LifeCategoriesEntity

/**
 * Description:生活分类adapter
 */

class LifeCategoriesAdapter :
    BaseQuickAdapter<LifeCategoriesEntity.ChildCategory, BaseViewHolder>(R.layout.item_life_categories) {
    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    var checkPosition = 0

    /**
     * Only stores the index; rows already drawn keep their style until the caller has the adapter
     * rebind them, for example by notifying the old and new positions.
     */
    fun setSelectedPosition(position: Int) {
        checkPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: LifeCategoriesEntity.ChildCategory) {
        if (checkPosition == holder.position) {
            holder.getView<TextView>(R.id.tvCateName)
                .setBackgroundResource(R.drawable.card_ffe4e2_15dp)
            holder.getView<TextView>(R.id.tvCateName)
                .setTextColor(context.resources.getColor(R.color.color_fe4a3b))
        } else {
            holder.getView<TextView>(R.id.tvCateName)
                .setBackgroundResource(R.drawable.card_f2f2f2_15dp)
            holder.getView<TextView>(R.id.tvCateName)
                .setTextColor(context.resources.getColor(R.color.color_232323))
        }
        holder.getView<TextView>(R.id.tvCateName).text = item.name
    }
}
