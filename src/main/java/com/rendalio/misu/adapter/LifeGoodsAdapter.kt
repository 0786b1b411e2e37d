/*
 * Binds one local-life deal row: shop image, title, rating, distance, category and region, a
 * deal-type badge, and prices. PriceFormatter turns the price strings into one- or two-decimal
 * text.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import android.widget.RatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.LifeGoodsEntity
import app.util.ImageLoader2
import app.util.PriceFormatter

/**
 * Description: 生活优惠券
 */

class LifeGoodsAdapter :
    BaseQuickAdapter<LifeGoodsEntity.LifeGoods, BaseViewHolder>(R.layout.item_life_goods) {
    override fun convert(holder: BaseViewHolder, item: LifeGoodsEntity.LifeGoods) {
        ImageLoader2.loadRoundedImageSmall(context, item.pic, holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvShop, item.shop_title)
        // shop_power drives both the RatingBar value and the one-decimal score label beside it.
        holder.getView<RatingBar>(R.id.ratingbar).rating = item.shop_power.toFloat()

        holder.setText(
            R.id.tvratingnum,
            PriceFormatter.formatPriceOneDecimal(item.shop_power.toString())
        )

        // Distances that read as numbers above 1000 are shown in kilometres, so "2500" becomes 2.5
        // and then one-decimal text with "km". A value of 1000 or less, or anything that fails
        // isNumericStart, keeps the raw value with "m".
        if (PriceFormatter.isNumericStart(item.distance)) {
            val distance = item.distance.toDouble()
            if (distance > 1000) {
                holder.setText(
                    R.id.tvDistance,
                    PriceFormatter.formatPriceOneDecimal((distance / 1000).toString()) + "km"
                )
            } else {
                holder.setText(R.id.tvDistance, item.distance + "m")
            }
        } else {
            holder.setText(R.id.tvDistance, item.distance + "m")
        }

        holder.setText(R.id.tvCateName, item.cate_name.toString())
        holder.setText(R.id.tvRegionName, item.region_name.toString())
        // deal_type 1 shows the group-buying badge and 2 shows the coupon badge; any other value
        // leaves the image as it already was.
        if (item.deal_type == 1) {
            holder.getView<ImageView>(R.id.ivDealType).setImageResource(R.mipmap.icon_group_buying)
        } else if (item.deal_type == 2) {
            holder.getView<ImageView>(R.id.ivDealType).setImageResource(R.mipmap.icon_life_coupons)
        }

        holder.setText(
            R.id.tvFinalPrice,
            "￥ " + PriceFormatter.formatPriceTwoDecimals(item.final_price)
        )
        holder.setText(R.id.tvDescription, item.description.toString())
        holder.setText(R.id.tvDiscount, PriceFormatter.formatPriceOneDecimal(item.discount) + "折")
        holder.setText(R.id.tvSavePrice, "省" + PriceFormatter.formatPriceTwoDecimals(item.save_price) + "元")
        holder.setText(R.id.tvUserFee, "返" + PriceFormatter.formatPriceTwoDecimals(item.user_fee) + "元")
    }
}
