/*
 * Binds product cards in a recommendation list from SearchGoodEntity items. Each card gets an
 * image, a post-coupon price and a struck-through original price, a coupon badge, an estimated
 * rebate, a title with a shop-type icon and a shortened shop name. The rebate text depends on the
 * login state and the user's isOm flag, both read from MisuApplication on every bind.
 */
package com.rendalio.misu.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.entity.SearchGoodEntity
import common.util.DensityUtil
import app.util.ImageLoader2
import app.util.PriceFormatter
import app.util.SpanUtils
import java.math.BigDecimal

class RecommendGoodsAdapter : BaseQuickAdapter<SearchGoodEntity, BaseViewHolder>(R.layout.item_recommend_goods) {

    override fun convert(holder: BaseViewHolder, item: SearchGoodEntity) {
        // 商品主图
        ImageLoader2.loadPlaceholderImage(context, item.pict_url, holder.getView(R.id.ivItemPng))

        // 券后价格
        if (item.post_coupon_price != null) {
            // The span covers only index 0 to 1, the "¥" sign, drawing it at 11dp in normal style
            // while the digits keep the TextView's own size.
            holder.getView<TextView>(R.id.tvNowBuy).text = SpannableStringBuilder("¥" + PriceFormatter.formatPriceTwoDecimals(item.post_coupon_price)).apply {
                setSpan(
                    TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.dpToPx(11f), null, null),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        // 原价/市场价
        if (item.price != null) {
            // The strikethrough spans the whole string, sign included.
            holder.getView<TextView>(R.id.tvOriginalPrice).text = SpannableString(
                "¥" + PriceFormatter.formatPriceTwoDecimals(item.price)
            ).apply { setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE) }
        }

        // 优惠券
        val amount = BigDecimal(item.coupon_amount.let { if (it.isNullOrBlank()) "0" else it }).stripTrailingZeros().toPlainString()
        // amount treats a null or blank coupon_amount as "0" and strips trailing zeros, so "5.00"
        // shows as "5元" and "2.50" as "2.5元".
        holder.getView<TextView>(R.id.tvCouponsMoney).text = "${amount}元"

        // 是否有赠送券
        val llCoupons: LinearLayout = holder.getView(R.id.llCoupons)
        // The badge shows only for a coupon that is not blank and not zero. For example, "0.00"
        // strips to "0" and hides the badge.
        llCoupons.visibility = if (!item.coupon_amount.isNullOrBlank() && amount != "0") {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 预估收益
        val eranMoneyTv: TextView = holder.getView(R.id.tvRebate)
        // Logged-in users whose isOm equals "1" see operation_staff_cash_back, falling back to
        // user_fee when it is empty. Everyone else sees user_fee. When no chosen value is present,
        // tvRebate is not written.
        if (MisuApplication.isLoggedIn()) {
            if (TextUtils.equals("1", MisuApplication.user.isOm)) {
                if (!item.operation_staff_cash_back.isNullOrEmpty()) {
                    eranMoneyTv.text = "约返${item.operation_staff_cash_back}元"
                } else {
                    if (!item.user_fee.isNullOrBlank()) {
                        eranMoneyTv.text = "约返${item.user_fee}元"
                    }
                }
            } else {
                if (!item.user_fee.isNullOrBlank()) {
                    eranMoneyTv.text = "约返${item.user_fee}元"
                }
            }
        } else {
            if (!item.user_fee.isNullOrBlank()) {
                eranMoneyTv.text = "约返${item.user_fee}元"
            }
        }

        // Looks up a drawable by a name built from user_type, so user_type 1 looks up
        // ic_shop_user_type_1. getIdentifier returns 0 when no such drawable exists, and that id
        // goes to SpanUtils unchanged.
        val tmallPngId = context.resources.getIdentifier("ic_shop_user_type_${item.user_type}", "drawable", context.packageName)

        // 商品标题
        holder.getView<TextView>(R.id.tvItemTitle).text = SpanUtils.buildSpanFromResource(context, item.title, tmallPngId)

        // 商家名称
        val shopNameTv: TextView? = holder.getView(R.id.tvShopName)
        // Names longer than six characters are cut to the first six plus "...", so a
        // nine-character name shows as its first six characters and three dots.
        if (item.shop_title.length > 6) {
            val abbreviatedTitle = item.shop_title.substring(0, 6) + "..."
            shopNameTv?.text = abbreviatedTitle
        } else {
            shopNameTv?.text = item.shop_title
        }
    }
}
