package com.rendalio.misu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R

/**
 * Past search words of the life search page, newest as the list gives them.
 */
class LifeSearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_key) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvSearchKey, item)
    }
}
