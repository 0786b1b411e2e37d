package com.rendalio.misu.adapter

import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.SearchGoodEntity

/**
 * Newcomer goods row of the home header: picture, title and the two cash-back amounts, as
 * NewComerGoodAdapter shows them on the newcomer page.
 */
class NewComerGoodIndexAdapter : BaseQuickAdapter<SearchGoodEntity, BaseViewHolder>(R.layout.item_new_comer_good) {

    override fun convert(holder: BaseViewHolder, item: SearchGoodEntity) {
        ImageLoader2.loadPlaceholderImage(context, item.pict_url, holder.getView<ImageView>(R.id.ivItemPng))
        holder.setText(R.id.tvItemTitle, item.title)
        holder.setText(R.id.tvNewComerReturnMoney, item.supplement_cashback)
        holder.setText(R.id.tvNewComerReturnMoneyAll, item.full_refund)
    }
}
