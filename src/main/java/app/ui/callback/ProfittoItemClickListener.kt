/*
 * Opens ProfittoInfoActivity for a tapped income row, passing the row's search_type.
 */
package app.ui.callback

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.ProfittoInfoActivity
import com.rendalio.misu.entity.ProfittoEntity
import com.rendalio.misu.fragment.ProfittoFragment

import com.chad.library.adapter.base.listener.OnItemClickListener

class ProfittoItemClickListener(val fragment: ProfittoFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's mProfittoAdapter rather than from the adapter argument; the
        // cast fails if the row is not an IncomeInfo.
        val profittoInfoEntity = fragment.mProfittoAdapter!!.data[position] as ProfittoEntity.IncomeInfo
        // context!! throws if the fragment is detached.
        ProfittoInfoActivity.startActivity(fragment.context!!, profittoInfoEntity.search_type)
    }
}
