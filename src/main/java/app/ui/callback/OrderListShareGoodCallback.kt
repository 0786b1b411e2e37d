/*
 * Handles a reply of type GetShareGoodResultEntity. On success it opens GoodDetailActivity through
 * startRecordActivity with the entity's result. On a business error it shows a short toast. It
 * answers false to shouldShowErrorView.
 */
package app.ui.callback

import android.content.Context
import com.rendalio.misu.R
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.entity.GetShareGoodResultEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.OrderListFragment
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

/**
 * Only fragment supplies the context for starting the activity, and context and fragment1 go only
 * to the base observer.
 */
class OrderListShareGoodCallback(
    private val fragment: OrderListFragment,
    context: Context?,
    fragment1: BaseFragment?
) : BaseObserver<GetShareGoodResultEntity>(context, fragment1) {
    override fun onSuccess(shareGoodResultEntity: GetShareGoodResultEntity?) {
        GoodDetailActivity.startRecordActivity(
            fragment.requireContext(),
            shareGoodResultEntity!!.result
        )
    }

    override fun handleBusinessError(shareGoodResultEntity: GetShareGoodResultEntity?) {
        ToastUtils.showShort(R.string.not_get_good_detail)
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }
}
