package com.rendalio.misu.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R

/**
 * A list of names in the map popup, as the category filter shows them; the selected one is
 * highlighted. The click listener sets the selection, then refreshes the list.
 */
open class LifeRegionNameAdapter<T>(private val name: (T) -> String?) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_life_categories) {

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val tvCateName = holder.getView<TextView>(R.id.tvCateName)
        if (holder.adapterPosition == selectedPosition) {
            tvCateName.setBackgroundResource(R.drawable.card_ffe4e2_15dp)
            tvCateName.setTextColor(context.resources.getColor(R.color.color_fe4a3b))
        } else {
            tvCateName.setBackgroundResource(R.drawable.card_f2f2f2_15dp)
            tvCateName.setTextColor(context.resources.getColor(R.color.color_232323))
        }
        tvCateName.text = name(item)
    }
}
