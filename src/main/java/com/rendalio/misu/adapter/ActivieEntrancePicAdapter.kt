/*
 * Loads each BtnBean's img into the row icon through ImageLoader2, choosing the gif loader or the
 * still-image loader by the url's suffix.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.BtnBean

/**
 * Activity entrance pictures of the home header. A ".gif" image goes to the gif loader.
 */
class ActivieEntrancePicAdapter : BaseQuickAdapter<BtnBean, BaseViewHolder>(R.layout.item_jing_xuan_middle_btn) {

    override fun convert(holder: BaseViewHolder, item: BtnBean) {
        val ivItemBtnIcon = holder.getView<ImageView>(R.id.ivItemBtnIcon)
        // The test is case-sensitive and checks the very end of the string. So "a.GIF", or a url
        // with a query after ".gif", goes to loadImage, and so does a null img.
        if (item.img != null && item.img.endsWith(".gif")) {
            ImageLoader2.loadGifImage(context, item.img, ivItemBtnIcon)
        } else {
            ImageLoader2.loadImage(context, item.img, ivItemBtnIcon)
        }
    }
}
