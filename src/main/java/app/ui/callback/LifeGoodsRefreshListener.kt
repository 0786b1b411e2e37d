package app.ui.callback

import com.rendalio.misu.fragment.LifeGoodsFragment
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.e_2

class LifeGoodsRefreshListener(val fragment: LifeGoodsFragment) : e_2 {
    /**
     * Each a() call runs loadGoods; no page reset happens here.
     */
    override fun a(refreshLayout: f_2) {
        fragment.loadGoods()
    }
}
