/*
 * Binds the user's favourite goods list through CommonAdapter, which calls convert with the
 * holder, item and position for each row. Each row shows an image, a struck-through original
 * price, a title with a user-type icon, the coupon price, the seller, and a cash-back or
 * full-refund amount. Row and delete clicks go to two listeners that every row shares, and the row
 * position is stored as a view tag.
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
import android.widget.Button
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.entity.SearchGoodEntity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.blankj.utilcode.util.ConvertUtils
import app.util.ImageLoader2
import app.util.PriceFormatter
import app.util.SpanUtils

/**
 * Description: 我的收藏列表
 */

class MyFavorAdapter(context: Context, datas: MutableList<SearchGoodEntity>) : CommonAdapter<SearchGoodEntity>(
    context,
    R.layout.item_my_favor,
    datas
) {
    private var mOnDeleteClickListener: View.OnClickListener? = null
    private var mOnClickListener: View.OnClickListener? = null
    override fun convert(holder: ViewHolder, item: SearchGoodEntity, position: Int) {
        ImageLoader2.loadPlaceholderImage(mContext, item.pict_url, holder.getView(R.id.ivItemPng))
        holder.setText(R.id.tvItemReturnMoney, item.cashBackString)
        val tvItemPriceOringal = holder.getView<TextView>(R.id.tvItemPriceOringal)
        //有原价时显示带删除线的原价
        if (item.price != null && tvItemPriceOringal != null) {
            val sp = SpannableString("原价¥" + PriceFormatter.formatPriceTwoDecimals(item.price))
            // Start index 3 skips the three-character "原价¥" prefix, so if the formatter returns
            // "12.50", only "12.50" is struck through.
            sp.setSpan(StrikethroughSpan(), 3, sp.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            holder.getView<TextView>(R.id.tvItemPriceOringal).text = sp
        }
        // Looks up a drawable named ic_shop_user_type_ plus user_type, for example
        // ic_shop_user_type_1; getIdentifier returns 0 when no such drawable exists.
        val strUrl =
            mContext.resources.getIdentifier("ic_shop_user_type_" + item.user_type, "drawable", mContext.packageName)
        holder.getView<TextView>(R.id.tvItemTitle).text = SpanUtils.buildSpanFromResource(mContext,
            item.title, strUrl)
        if (item.post_coupon_price != null && holder.getView<TextView>(R.id.tvItemPrice) != null) {
            val sb = SpannableStringBuilder("¥" + PriceFormatter.formatPriceTwoDecimals(item.post_coupon_price))
            // Range 0..1 restyles only the "¥" sign, using the size from ConvertUtils.dp2px(12F).
            sb.setSpan(TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(12F), null, null), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            holder.getView<TextView>(R.id.tvItemPrice).text = sb
        }
        if (holder.getView<TextView>(R.id.tvSellerName) != null) holder.getView<TextView>(R.id.tvSellerName).text = item.shop_title
        val tvItemReturnMoney = holder.getView<TextView>(R.id.tvItemReturnMoney)
        // With no full_refund, a cash_back of exactly "0" hides the label, while any other value,
        // null included, shows it with that text or an empty string. A non-blank full_refund is
        // always shown in its place.
        if (item.full_refund.isNullOrBlank()) {
            //非全返优惠券，显示奖励可提现，否则不显示提现金额和提示语
            if (item.cash_back != "0") {
                tvItemReturnMoney.visibility = View.VISIBLE
                tvItemReturnMoney.text = item.cash_back ?: ""
            } else {
                tvItemReturnMoney.visibility = View.GONE
                tvItemReturnMoney.text = ""
            }
        } else {
            //如果全返，则显示全返金额
            tvItemReturnMoney.visibility = View.VISIBLE
            holder.setText(R.id.tvItemReturnMoney, item.full_refund)
        }
        // The position tag lets the shared delete and item listeners tell which row was clicked.
        var btnDelete = holder.getView<Button>(R.id.btnDelete)
        if (btnDelete != null) btnDelete.tag = position
        if (btnDelete != null) btnDelete.setOnClickListener(mOnDeleteClickListener)
        holder.setTag(R.id.vItemContent, position)
        holder.setOnClickListener(R.id.vItemContent, mOnClickListener)
    }

    /**
     * convert reads both listeners at bind time, so this must run before rows are bound; rows
     * bound earlier keep a null listener until they are bound again.
     */
    fun setClickListener(onClckListener: View.OnClickListener, onDeleteClickListener: View.OnClickListener) {
        mOnClickListener = onClckListener
        mOnDeleteClickListener = onDeleteClickListener
    }
}
