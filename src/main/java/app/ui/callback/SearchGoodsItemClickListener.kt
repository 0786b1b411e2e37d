package app.ui.callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.fragment.SearchLifeFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchGoodsItemClickListener(val fragment: SearchLifeFragment) : OnItemClickListener {

    /**
     * position indexes the list from goodsAdapter.data, and that entry's info_url opens as the shop
     * detail page.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        WebviewActivity.startWithMisuParams(
            fragment.context,
            fragment.goodsAdapter!!.data.get(position).info_url,
            "店铺详情"
        )
    }

}
