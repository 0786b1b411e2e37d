package app.ui.callback

import android.view.View
import app.util.ActionRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.fragment.LifeFragment
import f.d.a.a.a.f.g_2

class ActivityMenuClickListener(val fragment: LifeFragment) : g_2 {
    override fun a(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item at position in takeoutAdapter.e() must be a BtnBean, or the cast throws.
        ActionRouter.handleAction(fragment.activity, fragment.takeoutAdapter!!.e().get(position) as BtnBean)
    }
}
