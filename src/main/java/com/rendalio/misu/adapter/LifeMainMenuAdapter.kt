/*
 * Binds each menu BtnBean: its title goes into tvItemBtnTitle, and its img is loaded as a small
 * rounded icon through ImageLoader2.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.BtnBean

/**
 * Menu buttons of the life page: icon and title of each button.
 */
class LifeMainMenuAdapter : BaseQuickAdapter<BtnBean, BaseViewHolder>(R.layout.item_jing_xuan_btn) {

    override fun convert(holder: BaseViewHolder, item: BtnBean) {
        holder.setText(R.id.tvItemBtnTitle, item.title)
        ImageLoader2.loadRoundedImageSmall(context, item.img, holder.getView<ImageView>(R.id.ivItemBtnIcon))
    }
}
