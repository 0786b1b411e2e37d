/*
 * Binds one free-order goods row: the picture as a small rounded image, the title, the post-coupon
 * price, and the original price drawn struck through.
 */
package com.rendalio.misu.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.FreeOrderGoodList

/**
 * Free-order goods row of the home header: picture, title, price after coupon and the struck
 * original price.
 */
class MainFreeOrderAdapter : BaseQuickAdapter<FreeOrderGoodList, BaseViewHolder>(R.layout.item_jing_xuan_limit_good) {

    override fun convert(holder: BaseViewHolder, item: FreeOrderGoodList) {
        ImageLoader2.loadRoundedImageSmall(context, item.pict_url, holder.getView<ImageView>(R.id.ivItemPng))
        holder.setText(R.id.tvItemTitle, item.title)
        // Both prices are the raw field text after "¥", for example 9.9 shows as "¥9.9".
        holder.setText(R.id.tvItemPrice, "¥" + item.post_coupon_price)
        val tvItemPriceSub = holder.getView<TextView>(R.id.tvItemPriceSub)
        tvItemPriceSub.text = "¥" + item.price
        // OR-ing the flag keeps the paint's other flags. Every row sets it, so a recycled view
        // never shows the original price unstruck.
        tvItemPriceSub.paint.flags = tvItemPriceSub.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
