package app.ui.callback

import com.rendalio.misu.fragment.PlatformFragment

import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.h_2

/**
 * Passes both refresh-layout callbacks to the fragment and keeps no state of its own.
 */
class PlatformRefreshListener(private val fragment: PlatformFragment) : h_2 {
    override fun a(refreshLayout: f_2) {
        fragment.requestData()
    }

    override fun b(refreshLayout: f_2) {
        fragment.refreshData()
    }
}
