/*
 * Binds poster urls as small rounded images and marks the one at selectedPosition with the chosen
 * tick. The other rows get the unchosen icon. Callers read the choice back with
 * getSelectedPosition.
 */
package com.rendalio.misu.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R

/**
 * Poster images of the poster chooser; the chosen one carries the tick.
 */
class ChangePosterAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_goods) {

    /**
     * Starts at 0, so the first poster is chosen by default.
     */
    private var selectedPosition = 0

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Redraws all rows so the old tick is cleared and the new one is drawn.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The shared item_share_goods layout also has a moments icon, which this list does not
        // use.
        holder.getView<ImageView>(R.id.ivShareMoments).visibility = View.GONE
        ImageLoader2.loadRoundedImageSmall(context, item, holder.getView(R.id.ivPic2))
        if (holder.adapterPosition == selectedPosition) {
            holder.getView<ImageView>(R.id.ivChoice).setImageResource(R.mipmap.icon_goods_choiced)
        } else {
            holder.getView<ImageView>(R.id.ivChoice).setImageResource(R.mipmap.icon_goods_unchoice)
        }
    }
}
