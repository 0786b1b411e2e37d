/*
 * Binds first-level categories into pill-shaped labels. The row whose adapter position equals
 * selectedPosition gets the pink background and red text, and every other row gets grey with dark
 * text. selectItem moves the highlight.
 */
package com.rendalio.misu.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.CategoryEntity

/**
 * First-level categories of the category popup; the selected one is highlighted.
 */
class CategoryFirstAdapter : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_life_categories) {

    /**
     * Starts at 0, so the first category is highlighted before anything is chosen.
     */
    private var selectedPosition = 0

    /**
     * Highlights the category at position and redraws the list.
     */
    fun selectItem(position: Int) {
        selectedPosition = position
        // Rebinds every row, because both the previously highlighted row and the new one change.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        val tvCateName = holder.getView<TextView>(R.id.tvCateName)
        // The highlight follows the index, not the item, so replacing the list keeps it on the
        // same position.
        if (holder.adapterPosition == selectedPosition) {
            tvCateName.setBackgroundResource(R.drawable.card_ffe4e2_15dp)
            tvCateName.setTextColor(context.resources.getColor(R.color.color_fe4a3b))
        } else {
            tvCateName.setBackgroundResource(R.drawable.card_f2f2f2_15dp)
            tvCateName.setTextColor(context.resources.getColor(R.color.color_232323))
        }
        tvCateName.text = item.title
    }
}
