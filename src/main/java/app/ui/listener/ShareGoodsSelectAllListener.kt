/*
 * Select-all toggle for the share page pictures, driven by the activity's isPic flag. It flips the
 * all-choice icon, rewrites every picture's chosen flag, then inverts isPic and redraws the whole
 * list.
 */
package app.ui.listener

import android.view.View
import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.entity.ShareGoodsBean

/**
 * describe: 商品分享列表  全选监听
 */
class ShareGoodsSelectAllListener(private val activity: ShareGoodsActivity) : View.OnClickListener {
    /**
     * The icon is set from the state before the toggle: when isPic is true it shows unchosen, and
     * when false it shows chosen.
     */
    override fun onClick(v: View?) {
        if (ShareGoodsActivity.isPic(activity))
            activity.findViewById<ImageView>(R.id.ivAllChoice)
                .setImageResource(R.mipmap.icon_share_unchoice)
        else
            activity.findViewById<ImageView>(R.id.ivAllChoice)
                .setImageResource(R.mipmap.icon_share_choiced)

        // Index 0 is always left chosen, and the others take the new state, so deselecting all
        // still leaves the first picture chosen. For example, four pictures with isPic true end as
        // [true, false, false, false], and isPic becomes false.
        for (index in 0 until ShareGoodsActivity.getPicAdapter(activity)!!.data.size) {
            if (index == 0) {
                (ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).choice =
                    true
            } else {
                if (ShareGoodsActivity.isPic(activity)) {
                    (ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).choice =
                        false
                } else {
                    (ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).choice =
                        true
                }
            }
        }
        // isPic is inverted only after the loop, because the loop reads the old value to decide
        // each flag.
        ShareGoodsActivity.setIsPic(activity, !ShareGoodsActivity.isPic(activity))
        ShareGoodsActivity.getPicAdapter(activity)!!.notifyDataSetChanged()
    }
}
