/*
 * Binds each SearchGoodEntity to one row of a CommonAdapter list, filling the image, cash-back
 * text, struck-through original price, sales count, shortened shop name, a title with a user-type
 * icon, the coupon price, the coupon amount and a rank badge for the first three positions. The
 * layout id given to the constructor serves several row layouts, so most view lookups are
 * null-checked and the layout id also picks the coupon text format. The order inside convert
 * matters: cash-back text set early may later be hidden or replaced by full_refund, and coupon
 * views are filled before the zero-coupon check hides them.
 */
package com.rendalio.misu.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import common.util.DensityUtil
import app.util.AnalyticsTracker
import app.util.ImageLoader2
import app.util.PriceFormatter
import app.util.SpanUtils
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.widget.IcYouHuiQuan
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal

class SearchGoodAdapter(
    context: Context,
    datas: MutableList<SearchGoodEntity>,
    private val layout: Int,
) :
    CommonAdapter<SearchGoodEntity>(context, layout, datas) {

    /**
     * When true, every bind reports the title, so a row that scrolls back into view is reported
     * again.
     */
    var isTrack = false

    override fun convert(holder: ViewHolder, listBean: SearchGoodEntity, position: Int) {
        // 开启追踪时上报商品标题
        if (isTrack) {
            AnalyticsTracker.trackListShowGood(listBean.title)
        }
        ImageLoader2.loadPlaceholderImage(mContext, listBean.pict_url, holder.getView(R.id.ivItemPng))

        // Logged-in users whose isOm is "1" see operation_staff_cash_back; everyone else sees
        // user_fee. The checks at the end of convert may still hide this text or overwrite it.
        if (MisuApplication.isLoggedIn()) {
            if (TextUtils.equals("1", MisuApplication.user.isOm)) {
                holder.setText(
                    R.id.tvItemReturnMoney,
                    "约返${listBean.operation_staff_cash_back}元",
                )
            } else {
                holder.setText(R.id.tvItemReturnMoney, "约返${listBean.user_fee}元")
            }
        } else {
            holder.setText(R.id.tvItemReturnMoney, "约返${listBean.user_fee}元")


        }
        if (listBean.price != null && holder.getView<TextView>(R.id.tvItemPriceOringal) != null) {
            val builder: SpannableString =
                SpannableString("原价¥" + PriceFormatter.formatPriceTwoDecimals(listBean.price));
            val span = StrikethroughSpan()
            // The span starts at index 3, after the three-character prefix "原价¥", so only the
            // number is crossed out; for "原价¥12.50" it covers indices 3 to 8.
            builder.setSpan(span, 3, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val tvItemPriceOringal = holder.getView<TextView>(R.id.tvItemPriceOringal)
            tvItemPriceOringal.text = builder
        }
        val tvItemAlreadySale = holder.getView<TextView>(R.id.tvItemAlreadySale)
        if (tvItemAlreadySale != null) {
            tvItemAlreadySale.text = "已售" + listBean.volume + "件"
        }
        val tvSellerName = holder.getView<TextView>(R.id.tvSellerName)

        // Names longer than 6 characters keep their first 6 characters plus "...", so an
        // 8-character name shows as 6 characters and the dots.
        if (listBean.shop_title.length > 6) {
            if (tvSellerName != null) {
                tvSellerName.text = listBean.shop_title.substring(0, 6) + "..."
            }
        } else {
            if (tvSellerName != null) {
                tvSellerName.text = listBean.shop_title
            }
        }

        // The drawable is found by a name built from user_type at runtime; getIdentifier returns 0
        // when no drawable has that name.
        val resource = mContext.getResources()
            .getIdentifier(
                "ic_shop_user_type_${listBean.user_type}", "drawable",
                mContext.getPackageName()
            )
        holder.getView<TextView>(R.id.tvItemTitle).text =
            SpanUtils.buildSpanFromResource(mContext, listBean.title, resource)
        if (listBean.post_coupon_price != null) {
            if (holder.getView<TextView>(R.id.tvItemPrice) != null) {
                val text =
                    SpannableStringBuilder("¥${PriceFormatter.formatPriceTwoDecimals(listBean.post_coupon_price)}")
                // Only the leading "¥" (range 0 to 1) gets the smaller size from
                // DensityUtil.dpToPx(12f), while the digits keep the view's own text size.
                val span = TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.dpToPx(12f), null, null);
                text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.getView<TextView>(R.id.tvItemPrice).text = text
            }

        }
        val tvItemYouHuiQuan = holder.getView<TextView>(R.id.tvItemYouHuiQuan)

        // The three item_activity layouts show the bare amount followed by "元"; every other layout
        // formats the amount through the you_hui_quan_money string resource.
        if (layout == R.layout.item_activity_1
            || layout == R.layout.item_activity_2
            || layout == R.layout.item_activity_3
        ) {
            if (tvItemYouHuiQuan != null) {
                tvItemYouHuiQuan.text = "${listBean.coupon_amount}元"
            }
        } else if (tvItemYouHuiQuan != null) {
            tvItemYouHuiQuan.text = String.format(
                mContext.getString(R.string.you_hui_quan_money),
                listBean.coupon_amount
            )
        }
        val icItemYouHuiQuan = holder.getView<IcYouHuiQuan>(R.id.icItemYouHuiQuan)
        // Null or blank counts as "0". Stripping zeros turns "5.00" into "5" and "0.00" into "0". A
        // non-numeric string throws here.
        var amount =
            BigDecimal(listBean.coupon_amount.takeUnless { it.isNullOrBlank() } ?: "0").stripTrailingZeros().toPlainString()
        if (icItemYouHuiQuan != null) {
            icItemYouHuiQuan.setMoney(amount)
        }
        // Because amount is compared after stripping zeros, "0.00" hides the icon just as "0"
        // does.
        holder.setVisible(
            R.id.icItemYouHuiQuan,
            listBean.coupon_amount.isNullOrBlank().not() && amount != "0"
        )
        val ivHot = holder.getView<ImageView>(R.id.ivHotSaleRank)
        if (ivHot != null) {
            // Badges go only to positions 0 to 2; resource 0 clears the image so a recycled row
            // does not keep an earlier badge.
            when (position) {
                0 -> ivHot.setImageResource(R.drawable.ic_hot_sale_rank1)
                1 -> ivHot.setImageResource(R.drawable.ic_hot_sale_rank2)
                2 -> ivHot.setImageResource(R.drawable.ic_hot_sale_rank3)
                else -> ivHot.setImageResource(0)
            }
        }
        val tvJuanTip = holder.getView<TextView>(R.id.tvJuanTip)
        // Only the exact string "0" takes the hiding branch. The other branch sets VISIBLE
        // explicitly because a recycled row may have been hidden by an earlier bind.
        if (listBean.coupon_amount == "0") {
            tvItemYouHuiQuan?.visibility = View.GONE
            tvItemYouHuiQuan?.setText("")
            tvJuanTip?.setVisibility(View.GONE)
        } else {
            tvItemYouHuiQuan?.visibility = View.VISIBLE
            tvJuanTip?.setVisibility(View.VISIBLE)
        }
        val tvItemReturnMoney = holder.getView<TextView>(R.id.tvItemReturnMoney)
        val fullRefund = listBean.full_refund;
        // A non-blank full_refund replaces the cash-back text set near the top of convert.
        // Otherwise visibility depends on cash_back, not on the value that was shown, and only the
        // exact string "0" hides it.
        if (fullRefund.isNullOrBlank()) {
            if (listBean.cash_back == "0") {
                tvItemReturnMoney.setVisibility(View.GONE)
                tvItemReturnMoney.setText("")
            } else {
                tvItemReturnMoney.setVisibility(View.VISIBLE)
            }
        } else {
            tvItemReturnMoney.setVisibility(View.VISIBLE)
            holder.setText(R.id.tvItemReturnMoney, listBean.full_refund)

        }

    }
}
