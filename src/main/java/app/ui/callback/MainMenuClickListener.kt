package app.ui.callback

import android.view.View
import app.util.ActionRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.fragment.LifeFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class MainMenuClickListener(val fragment: LifeFragment) : OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item at position in mainMenuAdapter.data must be a BtnBean, or the cast throws.
        ActionRouter.handleAction(fragment.activity, fragment.mLifeMainMenuAdapter!!.data.get(position) as BtnBean)
    }
}
