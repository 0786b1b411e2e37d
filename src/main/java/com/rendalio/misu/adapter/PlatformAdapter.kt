/*
 * Binds one platform reward record: an icon, the amount with a plus sign, the description and the
 * creation time.
 */
package com.rendalio.misu.adapter

import android.widget.ImageView
import app.util.ImageLoader2
import app.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.SystemRewardListResultEntity

class PlatformAdapter : BaseQuickAdapter<SystemRewardListResultEntity.SystemReward, BaseViewHolder>(R.layout.item_platform) {

    override fun convert(helper: BaseViewHolder, item: SystemRewardListResultEntity.SystemReward) {
        // Four fixed describe texts share the bundled red-packet icon; any other description loads
        // item.avatar instead.
        when (item.describe) {
            "领红包" -> helper.getView<ImageView>(R.id.ivAvatarPlatform).setImageResource(R.mipmap.icon_platfrom_redpage)
            "首次查券奖励" -> helper.getView<ImageView>(R.id.ivAvatarPlatform).setImageResource(R.mipmap.icon_platfrom_redpage)
            "现金红包" -> helper.getView<ImageView>(R.id.ivAvatarPlatform).setImageResource(R.mipmap.icon_platfrom_redpage)
            "商品链接奖励" -> helper.getView<ImageView>(R.id.ivAvatarPlatform).setImageResource(R.mipmap.icon_platfrom_redpage)
            else -> ImageLoader2.loadImage(context, item.avatar, helper.getView<ImageView>(R.id.ivAvatarPlatform))
        }
        // The amount is shown exactly as given with "+" in front, so price "1.50" is shown as
        // "+1.50".
        helper.setText(R.id.tvMoney,"+"+item.price)
        helper.setText(R.id.tvItemTitle, item.describe)
        // create_time must hold a whole number, because toLong throws otherwise.
        helper.setText(R.id.tvTime, TimeUtils.formatSecondsDateTime(item.create_time.toLong()))
    }
}
