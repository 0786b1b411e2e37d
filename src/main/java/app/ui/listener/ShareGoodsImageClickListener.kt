package app.ui.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.ImageActivity
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.entity.ShareGoodsBean
import f.d.a.a.a.f.g_2

/**
 * describe: 商品分享页面  点击图片监听
 */
class ShareGoodsImageClickListener(private val activity: ShareGoodsActivity) : g_2 {
    /**
     * All images are passed, chosen or not, so position indexes straight into PIC.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val urls = mutableListOf<String>()
        for (index in 0 until ShareGoodsActivity.getPicAdapter(activity)!!.e().size) {
            urls.add((ShareGoodsActivity.getPicAdapter(activity)!!.e()[index] as ShareGoodsBean).pic)
        }
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("PIC", urls.toTypedArray())
        // This key must match what ImageActivity reads, spelling included.
        intent.putExtra("pisition", position)
        activity.startActivity(intent)
    }
}
