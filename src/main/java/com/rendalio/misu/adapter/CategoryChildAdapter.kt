/*
 * Each CategoryEntity fills one grid cell. Its title goes into tvItemBtnTitle, and its topImg url
 * is loaded into the icon through ImageLoader2.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.CategoryEntity

/**
 * Third-level categories in a CategoryListAdapter row: picture and title of each.
 */
class CategoryChildAdapter : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_jing_xuan_btn) {

    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        holder.setText(R.id.tvItemBtnTitle, item.title)
        // topImg is the image shown here; the entity's other fields are not used.
        ImageLoader2.loadImage(context, item.topImg, holder.getView<ImageView>(R.id.ivItemBtnIcon))
    }
}
