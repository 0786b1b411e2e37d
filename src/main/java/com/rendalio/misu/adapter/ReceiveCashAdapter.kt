/*
 * Binds each invited user's avatar url as a circular image in the row icon; nothing else of the
 * user is shown.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import app.util.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.invite_users

/**
 * Avatars of the friends who helped with the cash activity.
 */
class ReceiveCashAdapter : BaseQuickAdapter<invite_users, BaseViewHolder>(R.layout.item_jing_xuan_middle_btn) {

    fun setData(users: List<invite_users>?) {
        // Passes the list straight to setList, which replaces the adapter's current data.
        setList(users)
    }

    override fun convert(holder: BaseViewHolder, item: invite_users) {
        ImageLoader2.loadCircleImage(context, item.avatar, holder.getView<ImageView>(R.id.ivItemBtnIcon))
    }
}
