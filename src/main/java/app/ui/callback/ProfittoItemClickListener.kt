package app.ui.callback

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.ProfittoInfoActivity
import com.rendalio.misu.entity.ProfittoEntity
import com.rendalio.misu.fragment.ProfittoFragment

import f.d.a.a.a.f.g_2

class ProfittoItemClickListener(val fragment: ProfittoFragment) : g_2 {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter item at position must be an IncomeInfo, or the cast throws.
        val profittoInfoEntity = fragment.initLoadingDialog()!!.e()[position] as ProfittoEntity.IncomeInfo
        // Needs an attached fragment, because a null context throws.
        ProfittoInfoActivity.Launcher.startActivity(fragment.context!!, profittoInfoEntity.search_type)
    }
}
