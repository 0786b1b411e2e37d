/*
 * Binds each BtnBean to a single icon view and sets nothing else on the row.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.BtnBean
import app.util.ImageLoader2

/**
 * Description: 生活-外卖
 */

class LifeTakeoutAdapter :
    BaseQuickAdapter<BtnBean, BaseViewHolder>(R.layout.item_lifetakeout) {
    override fun convert(holder: BaseViewHolder, item: BtnBean) {
        val iVIcon=holder.getView<ImageView>(R.id.ivItemBtnIcon)
        // When ext is present, its btn_img is used instead of img. In either case a name ending in
        // ".gif" (case-sensitive) goes to the GIF loader, and anything else goes to the small
        // rounded image loader.
        if (item.ext!=null){
            val bImg=item.ext.btn_img
            if (bImg!!.endsWith(".gif")){
                ImageLoader2.loadGifImage(context, item.ext.btn_img, iVIcon)
            }else{
                ImageLoader2.loadRoundedImageSmall(context, item.ext.btn_img, iVIcon)
            }
        }else{
            if (item.img.endsWith(".gif")){
                ImageLoader2.loadGifImage(context, item.img, iVIcon)
            }else{
                ImageLoader2.loadRoundedImageSmall(context, item.img, iVIcon)
            }
        }


    }
}
