/*
 * Opens the image viewer for a tapped picture. It collects the pic of every ShareGoodsBean in the
 * share page's picture adapter, in adapter order, and starts ImageActivity with that array and the
 * tapped position.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.ImageActivity
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.entity.ShareGoodsBean
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * describe: 商品分享页面  点击图片监听
 */
class ShareGoodsImageClickListener(private val activity: ShareGoodsActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The array holds every picture, not only the chosen ones, so the position still points at
        // the tapped image; for example, tapping the third of five pictures sends five URLs and
        // position 2.
        val urls = mutableListOf<String>()
        for (index in 0 until ShareGoodsActivity.getPicAdapter(activity)!!.data.size) {
            // Each item is cast to ShareGoodsBean, so an item of any other type throws
            // ClassCastException.
            urls.add((ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).pic)
        }
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("PIC", urls.toTypedArray())
        intent.putExtra("pisition", position)
        activity.startActivity(intent)
    }
}
