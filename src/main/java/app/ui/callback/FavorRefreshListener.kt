package app.ui.callback

import com.rendalio.misu.fragment.MyFavorFragment
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.e_2

class FavorRefreshListener(val fragment: MyFavorFragment) : e_2 {
    /**
     * Ignores refreshLayout and delegates straight to refreshData on the fragment.
     */
    override fun a(refreshLayout: f_2) {
        fragment.refreshData()
    }
}
