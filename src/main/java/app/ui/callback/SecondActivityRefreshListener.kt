package app.ui.callback

import com.rendalio.misu.fragment.SecondActivityFragment
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.e_2

class SecondActivityRefreshListener(val fragment: SecondActivityFragment) : e_2 {

    /**
     * Each refresh callback requests data, and the layout argument is unused.
     */
    override fun a(refreshLayout: f_2) {
        //获取下一页数据
        fragment.requestData()
    }
}
