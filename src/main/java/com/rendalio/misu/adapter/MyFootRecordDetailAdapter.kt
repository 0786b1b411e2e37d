/*
 * Binds browsed goods (picture, title and post-coupon price) and switches between browse and edit
 * mode. In edit mode each cell shows a checkbox that mirrors item.isChoose, and chosen cells are
 * drawn at 30% opacity. Each bind attaches a FootRecordItemClickListener that gets this adapter,
 * the item and both views.
 */
package com.rendalio.misu.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.goods.ui.FootRecordItemClickListener
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.SearchGoodEntity

/**
 * Goods browsed on one day, as a grid inside MyFootRecordAdapter. In edit mode a tap toggles the
 * goods' choice (reported to listener) instead of opening it; chosen goods are dimmed.
 */
class MyFootRecordDetailAdapter(val listener: ChooseToDelte) :
    BaseQuickAdapter<SearchGoodEntity, BaseViewHolder>(R.layout.item_foot_record_good) {

    /**
     * Setting this directly does not redraw; changeDeleteMode sets it and refreshes all rows.
     */
    var isEditMode = false

    fun changeDeleteMode(isDeleteMode: Boolean) {
        isEditMode = isDeleteMode
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SearchGoodEntity) {
        ImageLoader2.loadRoundedImageSmall(context, item.pict_url, holder.getView<ImageView>(R.id.ivItemPng))
        holder.setText(R.id.tvItemTitle, item.title)
        holder.setText(R.id.tvItemPrice, "¥" + item.post_coupon_price)
        val checkBox = holder.getView<CheckBox>(R.id.cbChoose)
        val layout = holder.getView<ConstraintLayout>(R.id.clFootRecord)
        checkBox.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // Outside edit mode the box is forced unchecked, even if isChoose is still true on the
        // item.
        checkBox.isChecked = isEditMode && item.isChoose
        // The box does not take taps itself, so the tap reaches the listener set on the layout.
        checkBox.isClickable = false
        // For example, a chosen item in edit mode draws at 0.3; every other case draws at 1.
        layout.alpha = if (isEditMode && item.isChoose) 0.3f else 1f
        // A new listener is made on each bind, so it always holds the current item and this
        // holder's views.
        layout.setOnClickListener(FootRecordItemClickListener(this, item, checkBox, layout))
    }

    interface ChooseToDelte {
        /**
         * Receives the goods whose choice changed.
         */
        fun onChooseChanged(entity: SearchGoodEntity)
    }
}
