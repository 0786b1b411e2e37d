/*
 * Fills one list row per GoodBean through the CommonAdapter convert callback. The row gets an
 * image, title and description text, and a coupon progress bar. It also gets a button that is
 * enabled only once the activity start time has passed, a discount label, a struck-through
 * original price and a current price whose first character is resized. Every number arrives as a
 * string and is checked with NumberUtils before it is parsed, and the adapter keeps no state of
 * its own between binds.
 */
package com.rendalio.misu.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.rendalio.misu.R
import com.rendalio.misu.entity.GoodBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import app.util.ImageLoader2
import app.util.NumberUtils
import app.util.PriceFormatter

import com.blankj.utilcode.util.ConvertUtils

import java.math.BigDecimal
import java.util.Date

/**
 * Binds one GoodBean to R.layout.item_crazy_xin_tiao. The progress bar, button and discount label
 * are reset when their numbers fail the checks; other fields that fail are left unset, so the
 * recycled view keeps whatever the previous item set.
 */
class CrazyXinTiaoGoodAdapter(context: Context?, datas: List<GoodBean?>?) :
    CommonAdapter<GoodBean>(context, R.layout.item_crazy_xin_tiao, datas) {
    /**
     * Runs each time a position is bound, and it may get a view that a previous item already
     * filled. Every step works through the holder's cached views, so each value that must not leak
     * between items has to be written on both sides of its check.
     */
    override fun convert(holder: ViewHolder, crazyXinTiaoEntity: GoodBean, position: Int) {
        ImageLoader2.loadRoundedImageSmall(
            mContext,
            crazyXinTiaoEntity.mainPic,
            holder.getView<View>(R.id.ivItemPng) as ImageView
        )
        holder.setText(
            R.id.tvItemTitle,
            crazyXinTiaoEntity.getTitle()
        )
        holder.setText(
            R.id.tvItemDesc,
            crazyXinTiaoEntity.descTag
        )

        // 抢券总数
        if (NumberUtils.isInteger(crazyXinTiaoEntity.couponTotalNum)) {
            val s: String = crazyXinTiaoEntity.couponTotalNum
            val i = s.toInt()
            // Max is set before progress so that the progress below is measured against this
            // item's total. ProgressBar clamps progress to max, so a non-integer total gives max 0
            // and keeps the bar empty whatever the received count is.
            holder.setMax(R.id.pbItem, i)
        } else {
            holder.setMax(R.id.pbItem, 0)
        }

        // 已抢数量
        if (NumberUtils.isInteger(crazyXinTiaoEntity.couponReceiveAsNum)) {
            val s: String = crazyXinTiaoEntity.couponReceiveAsNum
            val i = s.toInt()
            holder.setProgress(R.id.pbItem, i)
        } else {
            holder.setProgress(R.id.pbItem, 0)
        }

        // This shows couponReceiveNum as text exactly as given, while the bar is driven by the
        // separate couponReceiveAsNum field.
        holder.setText(
            R.id.tvAlreadyBuy,
            crazyXinTiaoEntity.couponReceiveNum
        )
        val activityStartTime: String = crazyXinTiaoEntity.activityStartTime
        // The start time is in seconds. If it is not an integer, the button is shown gray and
        // disabled.
        if (NumberUtils.isInteger(activityStartTime)) {

            // 当前时间晚于活动开始时间（秒）时可点击
            val long = activityStartTime.toLong()
            // Converts seconds to the milliseconds Date expects; for example, 1500 becomes 1500000
            // ms after the epoch.
            val date = Date(long * 1000)
            // The after check is strict, so the button stays disabled at the exact start
            // millisecond. The clock is read only at bind time, so the state changes only when the
            // row is bound again.
            if (Date().after(date)) {
                holder.setBackgroundRes(
                    R.id.tvBtnItem,
                    R.drawable.bg_btn_color_circle_main_color
                )
                holder.getView<View>(R.id.tvBtnItem).isEnabled = true
            } else {
                holder.setBackgroundRes(
                    R.id.tvBtnItem,
                    R.drawable.bg_btn_circle_dark_gray
                )
                holder.getView<View>(R.id.tvBtnItem).isEnabled = false
            }
        } else {
            holder.setBackgroundRes(
                R.id.tvBtnItem,
                R.drawable.bg_btn_circle_dark_gray
            )
            holder.getView<View>(R.id.tvBtnItem).isEnabled = false
        }
        if (NumberUtils.isDecimal(crazyXinTiaoEntity.discounts)) {
            // Example: "0.85" times 10 is 8.50 and stays 8.50 at scale 2, then strips to "8.5".
            // ROUND_UP rounds away from zero, so "0.1234" gives 1.234 and then 1.24. For "1",
            // stripTrailingZeros gives 1E+1, and toPlainString turns it back into "10".
            val bigDecimal = BigDecimal(crazyXinTiaoEntity.discounts)
                .multiply(BigDecimal(10))
                .setScale(2, BigDecimal.ROUND_UP)
                .stripTrailingZeros()
            holder.setText(
                R.id.tvSaleZheKou,
                bigDecimal.toPlainString() + "折"
            )
        } else {
            // An empty string clears any discount a recycled view still shows.
            holder.setText(R.id.tvSaleZheKou, "")
        }

        val originalPrice: String = crazyXinTiaoEntity.originalPrice
        // The formatted value is shown without a currency sign, unlike the ¥-prefixed prices in
        // FreeOrderListAdapter.
        val s = PriceFormatter.formatPriceTwoDecimals(originalPrice)
        val spannableString = SpannableString("${s}")
        // The whole formatted price is struck through.
        spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val tvItemPriceOringal = holder.getView<TextView>(R.id.tvItemPriceOringal)
        tvItemPriceOringal.text = spannableString

        val actualPrice = crazyXinTiaoEntity.actualPrice
        val spannableString2: SpannableStringBuilder = SpannableStringBuilder(actualPrice)
        // The null family and colour arguments leave those attributes to the TextView, and only
        // the size is changed, converted from 10dp to pixels.
        val keyTextAppearance = TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(10f), null, null)
        // The span covers only the first character of actualPrice, from 0 to 1; the rest keeps the
        // TextView's own text size.
        spannableString2.setSpan(keyTextAppearance, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val tvItemPrice = holder.getView<TextView>(R.id.tvItemPrice)
        tvItemPrice.text = spannableString2
    }
}
