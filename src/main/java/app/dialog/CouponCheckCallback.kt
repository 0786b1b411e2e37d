/*
 * Network callback for the coupon check requested by GoodShareDialog. A successful response is
 * shown in a new CheckCouponDialog over the current top activity, and business errors are
 * swallowed without any message.
 */
package app.dialog

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.entity.CheckCouponEntity
import app.net.BaseObserver

/**
 * 描述：检查是否可领取优惠券回调
 */
class CouponCheckCallback(private val owner: GoodShareDialog,
                          context: Context) : BaseObserver<CheckCouponEntity>(context) {
    override fun onSuccess(response: CheckCouponEntity) {
        val checkCouponDialog = CheckCouponDialog(ActivityUtils.getTopActivity())
        checkCouponDialog.showResult(response)
    }

    override fun handleBusinessError(entity: CheckCouponEntity?) {
        // 出错时不做提示
    }
}
