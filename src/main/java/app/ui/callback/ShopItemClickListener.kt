package app.ui.callback

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.fragment.LifeGoodsFragment
import f.d.a.a.a.f.g_2

class ShopItemClickListener(val fragment: LifeGoodsFragment): g_2 {
    /**
     * The position indexes the adapter's e() list. lifeGoodsAdapter!! throws if the adapter is
     * null.
     */
    override fun a(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        WebviewActivity.startWithTitle(
            fragment.context,
            fragment.lifeGoodsAdapter!!.e()[position].info_url,
            "店铺详情"
        )
    }

}
