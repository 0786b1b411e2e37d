/*
 * Handles the result of a share-goods lookup for OrderSearchActivity. Success opens the goods
 * detail screen, and a business error shows a short toast instead.
 */
package app.ui.listener

import android.content.Context
import com.rendalio.misu.R
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.activity.OrderSearchActivity
import com.rendalio.misu.entity.GetShareGoodResultEntity
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

class ShareGoodCallback(
    private val activity: OrderSearchActivity,
    context: Context
) : BaseObserver<GetShareGoodResultEntity>(context) {
    /**
     * Returning false declines the base observer's error view, so a failure leaves the search
     * screen as it is.
     */
    override fun shouldShowErrorView(): Boolean {
        return false
    }
    override fun onSuccess(result: GetShareGoodResultEntity?) {
        // The non-null assertion means a success callback with a null result throws instead of
        // opening the detail screen.
        GoodDetailActivity.startActivity(activity, result!!.result)
    }

    override fun handleBusinessError(result: GetShareGoodResultEntity?) {
        ToastUtils.showShort(R.string.not_get_good_detail)
    }
}
