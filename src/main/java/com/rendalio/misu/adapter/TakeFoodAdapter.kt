/*
 * Picks an icon and a title for each take-away entry from its search_type, matched as a string.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.takefoodItem

/**
 * Entries of the take-away red packet page, one per platform: search_type "5" is Meituan and "6"
 * Ele.me, as in the order list.
 */
class TakeFoodAdapter : BaseQuickAdapter<takefoodItem, BaseViewHolder>(R.layout.item_jing_xuan_btn) {

    override fun convert(holder: BaseViewHolder, item: takefoodItem) {
        val icon = holder.getView<ImageView>(R.id.ivItemBtnIcon)
        // Only the exact strings "5" and "6" match. Any other value, null included, gets the
        // generic icon and the "外卖红包" title.
        when (item.search_type) {
            "5" -> {
                icon.setImageResource(R.mipmap.icon_profitton_mt)
                holder.setText(R.id.tvItemBtnTitle, "美团外卖红包")
            }
            "6" -> {
                icon.setImageResource(R.mipmap.icon_profitton_elm)
                holder.setText(R.id.tvItemBtnTitle, "饿了么外卖红包")
            }
            else -> {
                icon.setImageResource(R.mipmap.icon_profitton_other)
                holder.setText(R.id.tvItemBtnTitle, "外卖红包")
            }
        }
    }
}
