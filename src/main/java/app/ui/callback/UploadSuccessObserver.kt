/*
 * After a successful order-number upload, shows a toast, starts OrderActivity and finishes the
 * hosting activity. Only BaseObserver's error view is turned off, so its loading handling keeps
 * the base default.
 */
package app.ui.callback

import android.content.Context
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.UploadOrderNumberTipFragment
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

class UploadSuccessObserver(
    private val tipFragment: UploadOrderNumberTipFragment,
    context: Context,
    fragment: BaseFragment
): BaseObserver<BaseResponse<*>?>(context, fragment) {

    override fun onSuccess(response: BaseResponse<*>?) {
        ToastUtils.showLong("提交成功")
        // context!! throws if the fragment is detached when the response arrives.
        OrderActivity.start(tipFragment.context!!)
        tipFragment.requireActivity().finish()
    }

    override fun shouldShowErrorView(): Boolean = false

}
