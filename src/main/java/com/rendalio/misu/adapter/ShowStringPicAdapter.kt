package com.rendalio.misu.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R

/**
 * Grid of image urls. A tapped image (ivPicShow) opens the image viewer over all of them.
 */
class ShowStringPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_pic) {

    fun getPicList(): List<Any> = data

    override fun convert(holder: BaseViewHolder, item: String) {
        // item_add_pic also serves the picture picker; only its picture view is shown here.
        holder.getView<View>(R.id.rlNull).visibility = View.GONE
        holder.getView<View>(R.id.img_delete_paper).visibility = View.GONE
        holder.getView<View>(R.id.iv_paper_img).visibility = View.GONE
        val ivPicShow = holder.getView<ImageView>(R.id.ivPicShow)
        ivPicShow.visibility = View.VISIBLE
        ImageLoader2.loadRoundedImageSmall(context, item, ivPicShow)
    }
}
