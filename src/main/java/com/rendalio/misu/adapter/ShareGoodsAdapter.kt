/*
 * Lists share goods with a choice marker on each row. The first row shows its picture in ivPic2
 * without caching, and later rows hide ivPic2 and show a small rounded picture instead. Taps on
 * the choice icon go to an OnViewClickListener together with the row's adapter position. The
 * adapter never changes item.choice itself, so the icon only changes after the listener updates
 * the item and the row is bound again.
 */
package com.rendalio.misu.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.ShareGoodsBean

class ShareGoodsAdapter() : BaseQuickAdapter<ShareGoodsBean, BaseViewHolder>(R.layout.item_share_goods) {


    var listener: OnViewClickListener? = null


    override fun convert(holder: BaseViewHolder, item: ShareGoodsBean) {
        val ivPic2: ImageView = holder.getView(R.id.ivPic2)
        val ivShareMoments: ImageView = holder.getView(R.id.ivShareMoments)
        // The first row never loads ivShareMoments, and later rows never load ivPic2.
        if (holder.getPosition() == 0) {
            ivPic2.setVisibility(View.VISIBLE)
            ImageLoader2.loadImageNoCache(context, item.pic, ivPic2)
        } else {
            ivPic2.setVisibility(View.GONE)
            ImageLoader2.loadRoundedImageSmall(
                context,
                item.pic,
                holder.getView(R.id.ivShareMoments)
            )
        }
        if (item.choice) {
            holder.getView<ImageView>(R.id.ivChoice).setImageResource(R.mipmap.icon_goods_choiced)
        } else {
            holder.getView<ImageView>(R.id.ivChoice).setImageResource(R.mipmap.icon_goods_unchoice)
        }
        // The listener and adapterPosition are both read at tap time, so a listener set later
        // still applies; a row that has been removed can report RecyclerView.NO_POSITION.
        holder.getView<ImageView>(R.id.ivChoice)
            .setOnClickListener { listener?.onViewClick(holder.adapterPosition) }
    }


    interface OnViewClickListener {
        fun onViewClick(position: Int)
    }

    /**
     * Passing null stops taps from being forwarded.
     */
    fun setOnViewClickListener(l: OnViewClickListener?) {
        this.listener = l
    }
}
