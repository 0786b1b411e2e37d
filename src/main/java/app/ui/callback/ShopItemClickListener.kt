package app.ui.callback

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.fragment.LifeGoodsFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class ShopItemClickListener(val fragment: LifeGoodsFragment): OnItemClickListener {
    /**
     * The position indexes the adapter's data list. lifeGoodsAdapter!! throws if the adapter is
     * null.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        WebviewActivity.launchWebview(
            fragment.context,
            fragment.lifeGoodsAdapter!!.data[position].info_url,
            "店铺详情"
        )
    }

}
