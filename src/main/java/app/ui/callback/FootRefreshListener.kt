package app.ui.callback

import com.rendalio.misu.fragment.MyFootRecordFragment
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.e_2

/**
 * Refresh hook that only delegates to the fragment's requestData.
 */
class FootRefreshListener(val fragment: MyFootRecordFragment) : e_2 {
    override fun a(it: f_2) {
        fragment.requestData()
    }
}
