/*
 * Binds SearchGoodEntity rows in a list whose state label style is chosen once, by the type string
 * passed at construction, and applies to every row. Each row shows an image, a user-type badge, a
 * title, a coupon block, a snapped-up progress bar with its count, a current price and a
 * struck-through original price. When the snapped-up count equals the total, or the total is 0,
 * the whole row is painted grey and the loot-all markers are shown. Otherwise the normal colours
 * and drawables are written back, because a recycled view keeps whatever the last bind set.
 */
package com.rendalio.misu.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.SearchGoodEntity

import app.util.ImageLoader2
import app.util.PriceFormatter

import com.blankj.utilcode.util.ConvertUtils

import java.math.BigDecimal

/**
 * The type value sets tvState's text and style for every row, and only "pending", "end" and
 * "waiting" are handled. Any other value leaves tvState as the layout or a recycled row left it.
 * The adapter starts with a null data list.
 */
class FreeOrderListAdapter(private val type: String) : BaseQuickAdapter<SearchGoodEntity, BaseViewHolder>(R.layout.item_free_order_list, null) {
    override fun convert(holder: BaseViewHolder, item: SearchGoodEntity) {
        when(type){
            "pending" -> {
                holder.getView<TextView>(R.id.tvState).text = "抢购"
                holder.getView<TextView>(R.id.tvState).setTextColor(context.resources.getColor(R.color.white))
                holder.getView<TextView>(R.id.tvState).setBackgroundResource(R.drawable.card_fe4637_fe6f41_13dp)
            }
            "end" -> {
                holder.getView<TextView>(R.id.tvState).text = "已结束"
                holder.getView<TextView>(R.id.tvState).setTextColor(context.resources.getColor(R.color.color_fe4637))
                holder.getView<TextView>(R.id.tvState).setBackgroundResource(R.drawable.frame_fe4637_13dp)
            }
            "waiting" -> {
                holder.getView<TextView>(R.id.tvState).text = "待开始"
                holder.getView<TextView>(R.id.tvState).setTextColor(context.resources.getColor(R.color.color_fe4637))
                holder.getView<TextView>(R.id.tvState).setBackgroundResource(R.drawable.frame_fe4637_13dp)
            }
        }

        val ivLootAll: ImageView = holder.getView<ImageView>(R.id.ivLootAll)
        val llLootAll: LinearLayout = holder.getView<LinearLayout>(R.id.llLootAll)

        // Both markers are hidden on every bind and shown again only in the sold-out branch below,
        // so a recycled row cannot keep them by mistake.
        ivLootAll.visibility = View.GONE
        llLootAll.visibility = View.GONE

        //商品图片
        ImageLoader2.loadRoundedImageSmall(context, item.pict_url, holder.getView<ImageView>(R.id.ivPng))

        //会员类型
        when(item.user_type){
            "0" -> {
                // Only the strings "0" to "6" pick a badge; any other user_type leaves whatever
                // image the view already holds.
                holder.getView<ImageView>(R.id.ivUserType).setImageResource(R.mipmap.icon_share_user_type_0)
            }
            "1" -> {
                holder.getView<ImageView>(R.id.ivUserType).setImageResource(R.mipmap.icon_share_user_type_1)
            }
            "2" -> {
                holder.getView<ImageView>(R.id.ivUserType).setImageResource(R.mipmap.icon_share_user_type_2)
            }
            "3" -> {
                holder.getView<ImageView>(R.id.ivUserType).setImageResource(R.mipmap.icon_share_user_type_3)
            }
            "4" -> {
                holder.getView<ImageView>(R.id.ivUserType).setImageResource(R.mipmap.icon_share_user_type_4)
            }
            "5" -> {
                holder.getView<ImageView>(R.id.ivUserType).setImageResource(R.mipmap.icon_share_user_type_5)
            }
            "6" -> {
                holder.getView<ImageView>(R.id.ivUserType).setImageResource(R.mipmap.icon_share_user_type_6)
            }
        }

        holder.setText(R.id.tvTitleTips, item.title)
        // A null or blank amount is parsed as "0". stripTrailingZeros followed by toPlainString
        // turns "5.00" into "5" and "10.0" into "10" rather than "1E+1". "0.00" becomes "0", which
        // hides the coupon block below just as a blank amount does.
        val s1 = BigDecimal(item.coupon_amount?.takeIf { it.isNotBlank() } ?: "0")
            .stripTrailingZeros()
            .toPlainString()
        // 不为空时
        holder.setVisible(
            R.id.llCoupons,
            !(item.coupon_amount == null || item.coupon_amount!!.isBlank() || s1 == "0")
        )
        // The text is set even while llCoupons is hidden, so a row with no coupon still holds "0元"
        // in the hidden view.
        holder.setText(R.id.tvCouponsMoney, "${s1}元")

        val pbRwardProgress: ProgressBar = holder.getView<ProgressBar>(R.id.pbRwardProgress)
        // Max is set before progress so the count is measured against this row's total.
        // ProgressBar clamps progress above max, so 12 of 10 draws a full bar while tvGoodNum
        // still reads "12/10".
        pbRwardProgress.max = item.goods_total_num
        pbRwardProgress.progress = item.snap_up_quantity
        holder.setText(R.id.tvGoodNum, "${item.snap_up_quantity.toString()}/${item.goods_total_num.toString()}")

        // Putting the ¥ into the text means the span from 0 to 1 below covers that sign and never
        // a digit.
        val spannableString: SpannableStringBuilder = SpannableStringBuilder("¥${PriceFormatter.formatPriceTwoDecimals(item.post_coupon_price)}")
        //设置首字符的text_appearance(外观)
        val keyTextAppearance = TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(16f), null, null)
        // Only the leading "¥" gets the ConvertUtils.dp2px(16f) text size.
        spannableString.setSpan(keyTextAppearance, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val tvMoney:TextView = holder.getView<TextView>(R.id.tvMoney)

        tvMoney.text = spannableString

        val spannableString2 = SpannableString("¥${PriceFormatter.formatPriceTwoDecimals(item.price)}")
        spannableString2.setSpan(StrikethroughSpan(), 0, spannableString2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        holder.getView<TextView>(R.id.tvOriginalPrice).text = spannableString2

        // Equal counts mean sold out, and a total of 0 is treated the same way. For example, 10/10
        // and 0/0 both turn grey, while 9/10 keeps the active colours.
        if(item.goods_total_num == item.snap_up_quantity || item.goods_total_num == 0){
            // 灰色
            val cm = ColorMatrix()
            // Saturation 0 makes the colour matrix greyscale, and the one filter built here is
            // shared by both images.
            cm.setSaturation(0F)
            val colorFilter = ColorMatrixColorFilter(cm)
            holder.getView<ImageView>(R.id.ivPng).colorFilter = colorFilter
            holder.getView<ImageView>(R.id.ivUserType).colorFilter = colorFilter
            holder.getView<TextView>(R.id.tvTitleTips).setTextColor(context.resources.getColor(R.color.color_b0afaf))
            holder.getView<LinearLayout>(R.id.llCoupons).setBackgroundResource(R.drawable.frame_b0afaf_3dp)
            holder.getView<TextView>(R.id.tvCouponsTips).setTextColor(context.resources.getColor(R.color.color_b0afaf))
            holder.getView<View>(R.id.vCoupons).setBackgroundColor(context.resources.getColor(R.color.color_b0afaf))
            holder.getView<TextView>(R.id.tvCouponsMoney).setTextColor(context.resources.getColor(R.color.color_b0afaf))
            // The progress drawable itself is swapped in both branches, not only the text colours,
            // so a recycled bar always matches its row.
            pbRwardProgress.progressDrawable = context.resources.getDrawable(R.drawable.progress_unfreeorder)
            holder.getView<TextView>(R.id.tvGoodNum).setTextColor(context.resources.getColor(R.color.color_b0afaf))
            holder.getView<TextView>(R.id.tvMoney).setTextColor(context.resources.getColor(R.color.color_b0afaf))
            holder.getView<TextView>(R.id.tvOriginalPrice).setTextColor(context.resources.getColor(R.color.color_b1b0b0))
            // This overrides the style the type switch gave tvState, so a sold-out row always
            // shows the grey card; its text still comes from the type switch.
            holder.getView<TextView>(R.id.tvState).setTextColor(context.resources.getColor(R.color.white))
            holder.getView<TextView>(R.id.tvState).setBackgroundResource(R.drawable.card_b0afaf_13dp)
            // The loot-all markers become visible only here, after the reset at the top of
            // convert.
            ivLootAll.visibility = View.VISIBLE
            llLootAll.visibility = View.VISIBLE
        } else {
            // A recycled holder may still carry the sold-out look, so the layout's colours come back.
            holder.getView<ImageView>(R.id.ivPng).colorFilter = null
            holder.getView<ImageView>(R.id.ivUserType).colorFilter = null
            holder.getView<TextView>(R.id.tvTitleTips).setTextColor(context.resources.getColor(R.color.color_222222))
            holder.getView<LinearLayout>(R.id.llCoupons).setBackgroundResource(R.drawable.frame_fe4637_3dp)
            holder.getView<TextView>(R.id.tvCouponsTips).setTextColor(context.resources.getColor(R.color.color_fe4637))
            holder.getView<View>(R.id.vCoupons).setBackgroundColor(context.resources.getColor(R.color.color_fe4637))
            holder.getView<TextView>(R.id.tvCouponsMoney).setTextColor(context.resources.getColor(R.color.color_fe4637))
            pbRwardProgress.progressDrawable = context.resources.getDrawable(R.drawable.progress_freeorder)
            holder.getView<TextView>(R.id.tvGoodNum).setTextColor(context.resources.getColor(R.color.color_fe4637))
            holder.getView<TextView>(R.id.tvMoney).setTextColor(context.resources.getColor(R.color.color_fe4637))
            // tvState is not touched in this branch, so it keeps the colours and background chosen
            // by the type switch.
            holder.getView<TextView>(R.id.tvOriginalPrice).setTextColor(context.resources.getColor(R.color.color_999999))
        }
    }
}
