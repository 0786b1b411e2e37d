package app.ui.listener

import com.rendalio.misu.activity.PlatfromRecommodActivity
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.e_2

class RecommendRefreshListener(private val ui: PlatfromRecommodActivity) : e_2 {

    override fun a(it: f_2) {
        ui.requestData()
    }

}
