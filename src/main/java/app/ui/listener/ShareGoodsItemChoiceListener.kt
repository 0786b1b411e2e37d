/*
 * Toggles the chosen flag of one picture on the share page and then recomputes the select-all
 * state. The all-choice icon and the activity's isPic flag are set to chosen only when every
 * picture is chosen, and to unchosen otherwise.
 */
package app.ui.listener

import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.adapter.ShareGoodsAdapter
import com.rendalio.misu.entity.ShareGoodsBean

/**
 * describe: 商品分享页面  图片选中监听
 */
class ShareGoodsItemChoiceListener(private val activity: ShareGoodsActivity) :
    ShareGoodsAdapter.OnViewClickListener {
    override fun onViewClick(position: Int) {
        (ShareGoodsActivity.getPicAdapter(activity)!!.data[position] as ShareGoodsBean).choice =
            !(ShareGoodsActivity.getPicAdapter(activity)!!.data[position] as ShareGoodsBean).choice
        // Only the toggled row is redrawn; the loop below updates the all-choice icon separately.
        ShareGoodsActivity.getPicAdapter(activity)!!.notifyItemChanged(position)
        // The loop breaks at the first unchosen picture and turns select-all off. Select-all turns
        // on only when the loop reaches the last index with every picture chosen. For example,
        // choices [true, false, true] break at index 1, while [true, true, true] turn it on at
        // index 2.
        for (index in 0 until ShareGoodsActivity.getPicAdapter(activity)!!.data.size) {
            if ((ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).choice) {
                if (index == ShareGoodsActivity.getPicAdapter(activity)!!.data.size - 1) {
                    ShareGoodsActivity.setIsPic(activity, true)
                    activity.findViewById<ImageView>(R.id.ivAllChoice)
                        .setImageResource(R.mipmap.icon_share_choiced)
                }
            } else {
                activity.findViewById<ImageView>(R.id.ivAllChoice)
                    .setImageResource(R.mipmap.icon_share_unchoice)
                ShareGoodsActivity.setIsPic(activity, false)
                break
            }
        }
    }
}
