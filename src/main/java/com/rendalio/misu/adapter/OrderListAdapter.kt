/*
 * Binds one order row. It first compares uids to tell the signed-in user's own order from a
 * friend's order. It then picks a platform icon from search_type, a status label and money colour
 * from status, and an order-type badge with an optional countdown from type. Button clicks go out
 * through OnViewClickListener with the holder's position at the moment of the click. Every view
 * whose visibility depends on the item is set on each bind, so recycled rows do not keep another
 * order's state.
 */
package com.rendalio.misu.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ImageLoader2
import app.util.PriceFormatter
import app.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.entity.OrderV2Entity

class OrderListAdapter : BaseQuickAdapter<OrderV2Entity, BaseViewHolder>(R.layout.item_order_list) {

    open interface OnViewClickListener {
        fun onFreeClick(position: Int)
        fun onBuyAgainClick(position: Int)
        fun onRefundClick(position: Int)
    }

    /**
     * Nullable; while it is null, clicks are ignored by the safe calls in convert.
     */
    var listener: OnViewClickListener? = null

    fun setOnViewClickListener(listener: OnViewClickListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: OrderV2Entity) {
        val llMyOrder = holder.getView<LinearLayout>(R.id.llMyOrder)
        // This value is built fresh on every bind in both branches, so the strikethrough added for
        // status 1 never carries over to another row.
        val money: SpannableString
        // An own order shows the full order number, the user's fee and the refund button; a
        // friend's order hides those details and shows invite_user_fee.
        if (item.uid == MisuApplication.user.uid.toInt()) {
            llMyOrder.visibility = View.VISIBLE
            // search_type 7 and above use a fixed bundled icon instead of loading item_img.
            if (item.search_type >= 7) {
                holder.getView<ImageView>(R.id.ivGoodsPic).setImageResource(R.mipmap.icon_life_goods)
            } else {
                ImageLoader2.loadRoundedImageSmall(context, item.item_img, holder.getView(R.id.ivGoodsPic))
            }
            holder.setText(R.id.tvItemTitle, item.item_title)
            money = SpannableString("￥" + PriceFormatter.formatPriceTwoDecimals(item.user_fee))
            holder.setVisible(R.id.tvBtnRefund, true)
            holder.setText(R.id.tvOrderNum, "订单编号: " + item.trade_parent_id)
        } else {
            llMyOrder.visibility = View.GONE
            holder.getView<ImageView>(R.id.ivGoodsPic).setImageResource(R.mipmap.icon_friend_goods)
            holder.setText(R.id.tvItemTitle, "来自蜜友购买订单")
            money = SpannableString("￥" + PriceFormatter.formatPriceTwoDecimals(item.invite_user_fee))
            // trade_parent_id needs at least four characters; for example, "12345678" is shown as
            // "1234*********".
            holder.setText(R.id.tvOrderNum, "订单编号: " + item.trade_parent_id.subSequence(0, 4) + "*********")
            holder.setVisible(R.id.tvBtnRefund, false)
        }
        // Only search_type 1 to 4 leave llMyOrder as set above; 5, 6 and any other value hide it
        // even on the user's own order.
        when (item.search_type) {
            1 -> holder.getView<ImageView>(R.id.ivSearchType).setImageResource(R.mipmap.icon_profitton_taobao)
            2 -> holder.getView<ImageView>(R.id.ivSearchType).setImageResource(R.mipmap.icon_profitton_jd)
            3 -> holder.getView<ImageView>(R.id.ivSearchType).setImageResource(R.mipmap.icon_profitton_pdd)
            4 -> holder.getView<ImageView>(R.id.ivSearchType).setImageResource(R.mipmap.icon_profitton_vip)
            5 -> {
                //美团
                holder.getView<ImageView>(R.id.ivSearchType).setImageResource(R.mipmap.icon_profitton_mt)
                llMyOrder.visibility = View.GONE
            }
            6 -> {
                //饿了么
                holder.getView<ImageView>(R.id.ivSearchType).setImageResource(R.mipmap.icon_profitton_elm)
                llMyOrder.visibility = View.GONE
            }
            else -> {
                holder.getView<ImageView>(R.id.ivSearchType).setImageResource(R.mipmap.icon_profitton_other)
                //其他
                llMyOrder.visibility = View.GONE
            }
        }
        when(item.status){
            3 ->{
                holder.setText(R.id.tvType, "已到账")
                holder.setTextColor(R.id.tvType, context.resources.getColor(R.color.color_232323))
                holder.setTextColor(R.id.tvMoney, context.resources.getColor(R.color.color_fe4637))
                holder.setText(R.id.tvMoney, money)
            }
            1 -> {
                holder.setText(R.id.tvType, "无效订单")
                holder.setTextColor(R.id.tvType, context.resources.getColor(R.color.color_999999))
                // The strikethrough covers the whole amount, including the currency sign.
                money.setSpan(StrikethroughSpan(), 0, money.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.setTextColor(R.id.tvMoney, context.resources.getColor(R.color.color_999999))
                holder.setText(R.id.tvMoney, money)
            }
            else ->{
                holder.setText(R.id.tvType, "即将到账")
                holder.setTextColor(R.id.tvType, context.resources.getColor(R.color.color_cc1102))
                holder.setTextColor(R.id.tvMoney, context.resources.getColor(R.color.color_fe4637))
                holder.setText(R.id.tvMoney, money)
            }
        }
        // paid_time is converted with toLong, so it must hold a whole number.
        holder.setText(R.id.tvTime, "下单时间: " + TimeUtils.formatSecondsDateTime(item.paid_time.toLong()))
        holder.setText(R.id.tvGoodsMoney, "￥" + item.paid_price)

        val tvFreeTime: TextView = holder.getView(R.id.tvFreeTime)
        val tvBtnFree: TextView = holder.getView(R.id.tvBtnFree)
        val ivType: ImageView = holder.getView(R.id.ivType)
        // These views are reset to hidden before the type switch, so a recycled row does not keep
        // a badge or countdown from a previous order; types other than 2, 3 and 4 show none.
        tvBtnFree.visibility = View.GONE
        tvFreeTime.visibility = View.GONE
        ivType.visibility = View.GONE
        when(item.type){
            2 -> {
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.mipmap.icon_order_good_type2)
            }
            3 -> {
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.mipmap.icon_order_good_type3)
                if(TextUtils.equals(item.free_order_status,"pending")){
                    tvBtnFree.visibility = View.VISIBLE
                    tvFreeTime.visibility = View.VISIBLE
                    // The remaining time is finish_time minus the current epoch seconds; with
                    // finish_time 3600 seconds ahead, 3600 is formatted. It is computed once per
                    // bind and does not tick on its own.
                    tvFreeTime.text =  "倒计时:"+TimeUtils.formatSecondsTime(item.finish_time-System.currentTimeMillis()/1000)
                }
            }
            4 -> {
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.mipmap.icon_order_good_type4)
            }
        }
        // The listeners are set on every bind and read adapterPosition only when clicked, so the
        // position stays current after inserts or removals; it can be RecyclerView.NO_POSITION
        // while the row is being removed.
        tvBtnFree.setOnClickListener { listener?.onFreeClick(holder.adapterPosition) }
        holder.getView<TextView>(R.id.tvBtnBuyAgain).setOnClickListener { listener?.onBuyAgainClick(holder.adapterPosition) }
        holder.getView<TextView>(R.id.tvBtnRefund).setOnClickListener { listener?.onRefundClick(holder.adapterPosition) }
    }
}
