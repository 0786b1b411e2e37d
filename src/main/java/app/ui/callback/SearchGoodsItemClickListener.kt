package app.ui.callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.fragment.SearchLifeFragment
import f.d.a.a.a.f.g_2

class SearchGoodsItemClickListener(val fragment: SearchLifeFragment) : g_2 {

    /**
     * position indexes the list from goodsAdapter.e(), and that entry's info_url opens as the shop
     * detail page.
     */
    override fun a(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        WebviewActivity.startWithMisuParams(
            fragment.context,
            fragment.goodsAdapter!!.e().get(position).info_url,
            "店铺详情"
        )
    }

}
