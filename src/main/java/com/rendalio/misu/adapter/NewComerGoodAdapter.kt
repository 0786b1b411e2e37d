/*
 * Binds a newcomer-offer good into a row: its picture, its title with an icon chosen by user type,
 * and two cashback texts.
 */
package com.rendalio.misu.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader2
import app.util.SpanUtils
import com.rendalio.misu.R
import com.rendalio.misu.entity.SearchGoodEntity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class NewComerGoodAdapter(context: Context, datas: List<SearchGoodEntity>)
    : CommonAdapter<SearchGoodEntity>(context, R.layout.item_new_comer_good, datas) {

    override fun convert(holder: ViewHolder, searchItem: SearchGoodEntity, position: Int) {
        ImageLoader2.loadPlaceholderImage(mContext, searchItem.pict_url, holder.getView<View>(R.id.ivItemPng) as ImageView)
        val resources = mContext.resources
        // The drawable name is built from user_type, so user_type 1 looks up
        // "ic_shop_user_type_1"; getIdentifier returns 0 when no drawable has that name.
        val drawableId = resources.getIdentifier("ic_shop_user_type_" + searchItem.user_type, "drawable", mContext.packageName)
        val tvItemTitle = holder.getView<TextView>(R.id.tvItemTitle)
        tvItemTitle.text = SpanUtils.buildSpanFromResource(mContext, searchItem.title, drawableId)
        val tvNewComerReturnMoney = holder.getView<TextView>(R.id.tvNewComerReturnMoney)
        val tvNewComerReturnMoneyAll = holder.getView<TextView>(R.id.tvNewComerReturnMoneyAll)
        SpannableStringBuilder(searchItem.supplement_cashback)
        // supplement_cashback is shown exactly as given, with no formatting.
        tvNewComerReturnMoney.text = searchItem.supplement_cashback
        try {
            // If building this text throws, the exception is dropped and the view keeps whatever
            // text it had before.
            val full = SpannableStringBuilder(searchItem.full_refund)
            tvNewComerReturnMoneyAll.text = full
        } catch (e: Exception) {
        }

    }
}
