/*
 * Fills ProfittoFragment with an income response, putting the income list into mProfittoAdapter
 * and the count summary into the order number and money text views. Loading is shown only while
 * the fragment's firstIn flag is still set, and the first check clears that flag.
 */
package app.ui.callback

import android.content.Context
import android.text.TextUtils

import com.rendalio.misu.entity.ProfittoEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.ProfittoFragment

import app.net.BaseObserver

class ProfittoCallback(
    private val profittoFragment: ProfittoFragment,
    context: Context,
    fragment: BaseFragment
) : BaseObserver<ProfittoEntity?>(context, fragment) {

    override fun shouldShowLoading(): Boolean {
        val first = profittoFragment.firstIn
        profittoFragment.firstIn = false
        return first
    }

    /**
     * Marks the refresh layout as having no more data; the entity argument is not read, and
     * nothing happens if refreshLayout is null.
     */
    fun finishLoading(entity: ProfittoEntity) {
        profittoFragment.refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    override fun onSuccess(entity: ProfittoEntity?) {
        if (entity!!.income_info != null && entity.income_info!!.size > 0) {
            // An empty or missing income list leaves the adapter's previous rows in place.
            profittoFragment.mProfittoAdapter?.setList(entity.income_info!!)
        }
        if (entity.count_info != null) {
            profittoFragment.tvOrderNum?.setText(entity.count_info!!.order_num)
            // Exactly "0.00" displays as "￥0"; any other value keeps its text, so "12.50" becomes
            // "￥12.50".
            if (TextUtils.equals("0.00", entity.count_info!!.pridict_money)) {
                profittoFragment.tvPridictMoney?.setText("￥0")
            } else {
                profittoFragment.tvPridictMoney?.setText("￥${entity.count_info!!.pridict_money}")
            }
            if (TextUtils.equals("0.00", entity.count_info!!.income_money)) {
                profittoFragment.tvIncomeMoney?.setText("￥0")
            } else {
                profittoFragment.tvIncomeMoney?.setText("￥${entity.count_info!!.income_money}")
            }
        }
    }
}
