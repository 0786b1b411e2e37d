/*
 * Callback for the code conversion request started from GoodShareDialog. On success it merges the
 * owner's productData with the response into a ShareGoodsEntity. It then opens ShareGoodsActivity
 * and makes the owner run its coupon check. On a business error it either opens Taobao
 * authorization or shows a toast.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.entity.ShareGoodsEntity
import com.rendalio.misu.entity.TPWDEntify
import app.net.BaseObserver
import app.util.PriceFormatter
import com.blankj.utilcode.util.ToastUtils

/**
 * 描述：口令转链回调
 */
class TpwdShareCallback(private val owner: GoodShareDialog,
                        context: Context) : BaseObserver<TPWDEntify>(context) {
    override fun onSuccess(response: TPWDEntify) {
        // productData must be set on the owner before this response arrives; the !! throws
        // otherwise.
        val productData = owner.productData!!
        var commission = ""
        // Commission uses operation_staff_cash_back only for a logged-in user whose isOm is "1".
        // Every other case, including a logged-out user, uses user_fee.
        if (MisuApplication.isLoggedIn()) {
            if (TextUtils.equals("1", MisuApplication.user.isOm)) {
                commission = PriceFormatter.formatPriceTwoDecimals(productData.operation_staff_cash_back)
            } else {
                commission = PriceFormatter.formatPriceTwoDecimals(productData.user_fee)
            }
        } else {
            commission = PriceFormatter.formatPriceTwoDecimals(productData.user_fee)
        }
        var shareGoodsEntity: ShareGoodsEntity
        // With a null or blank url, the entity carries tpwd_code and a final argument of 2;
        // otherwise it carries the url and 1. All other fields are the same in both branches.
        if (response.result.url.isNullOrBlank()) {
            shareGoodsEntity = ShareGoodsEntity(
                productData.small_images,
                PriceFormatter.formatPriceTwoDecimals(productData.price),
                PriceFormatter.formatPriceTwoDecimals(productData.post_coupon_price),
                productData.title,
                PriceFormatter.formatPriceTwoDecimals(commission),
                response.result.tpwd_code,
                response.result.qr_url,
                productData.user_type,
                productData.coupon_amount,
                2)
            ShareGoodsActivity.startActivity(ActivityUtils.getTopActivity(), shareGoodsEntity)
            owner.checkCoupon()
        } else {
            shareGoodsEntity = ShareGoodsEntity(
                productData.small_images,
                PriceFormatter.formatPriceTwoDecimals(productData.price),
                PriceFormatter.formatPriceTwoDecimals(productData.post_coupon_price),
                productData.title,
                PriceFormatter.formatPriceTwoDecimals(commission),
                response.result.url,
                response.result.qr_url,
                productData.user_type,
                productData.coupon_amount,
                1)
            ShareGoodsActivity.startActivity(ActivityUtils.getTopActivity(), shareGoodsEntity)
            owner.checkCoupon()
        }
    }

    override fun handleBusinessError(entify: TPWDEntify?) {
        // Only the exact message "未淘宝授权备案" leads to the authorization page, and any other message
        // shows a long toast. entify must not be null.
        if (TextUtils.equals("未淘宝授权备案", entify!!.message)) {
            WebviewActivity.startTaobaoAuthorization(ActivityUtils.getTopActivity())
        } else {
            ToastUtils.showLong("此商品无法分享")
        }
    }
}
