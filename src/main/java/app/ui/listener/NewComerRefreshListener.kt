package app.ui.listener

import com.rendalio.misu.activity.NewComerGoodActivity
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.e_2

class NewComerRefreshListener: e_2{
    val activity:NewComerGoodActivity

    constructor(activity: NewComerGoodActivity) {
        this.activity = activity
    }

    /**
     * A pull-to-refresh makes the same request as load-more in NewComerLoadMoreFactory.
     */
    override fun a(it: f_2) {
        activity.requestData()
    }
}
