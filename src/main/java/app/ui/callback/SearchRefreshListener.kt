package app.ui.callback

import com.rendalio.misu.fragment.SearchLifeFragment
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.e_2

/**
 * Refresh hook that only delegates to the fragment's requestGoods.
 */
class SearchRefreshListener(val fragment: SearchLifeFragment) : e_2 {

    override fun a(it: f_2) {
        fragment.requestGoods()
    }

}
