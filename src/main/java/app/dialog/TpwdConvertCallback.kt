/*
 * Receives the result of a link-conversion request and writes it into a TurnChainResultDialog's
 * views. A success with code "0" shows the success row and the converted text. Any other code, or
 * a business error, shows the failure state with the original link put back in the color_cc1102
 * colour. The overrides turn the base observer's loading on and its empty check and error view
 * off.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.net.BaseObserver
import com.rendalio.misu.R
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.entity.TPWDEntify
import com.blankj.utilcode.util.ActivityUtils

class TpwdConvertCallback(
        private val viewHolder: TurnChainResultDialog,
        private val link: String,
        context: Context
) : BaseObserver<TPWDEntify>(context) {
    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun shouldShowLoading(): Boolean {
        return true
    }

    override fun handleBusinessError(entify: TPWDEntify?) {
        // The !! throws on a null entity. Only this exact message text gets special handling: the
        // result line is set and the authorization page opens, with no other view change.
        if (TextUtils.equals("未淘宝授权备案", entify!!.message)) {
            viewHolder.tvTurnChainResult?.setText("转链接失败，请重试")
            WebviewActivity.startTaobaoAuthorization(viewHolder.context)
        } else {
            viewHolder.llSuccess?.visibility = View.GONE
            viewHolder.tvFailureAgain?.visibility = View.VISIBLE
            viewHolder.ivTurnChainResult?.setImageResource(R.mipmap.icon_turn_title_failer)
            viewHolder.tvTurnChainResult?.text = "转链接失败，请重试"
            viewHolder.tvTurnChainResult?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_888888))
            viewHolder.etTurnLink?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_cc1102))
            viewHolder.etTurnLink?.setText(link)
        }
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun onSuccess(entify: TPWDEntify?) {
        // A null entity makes the left side null, and Kotlin's nullable equals then returns false,
        // so it falls to the failure branch.
        if (entify?.code.equals("0")) {
            viewHolder.llSuccess?.visibility = View.VISIBLE
            viewHolder.tvFailureAgain?.visibility = View.GONE
            viewHolder.ivTurnChainResult?.setImageResource(R.mipmap.icon_turn_title_success)
            viewHolder.tvTurnChainResult?.text = "转链接成功"
            viewHolder.tvTurnChainResult?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_232323))
            viewHolder.etTurnLink?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_232323))
            // Prefers long_tpwd_code; a null, empty or blank one falls back to the result's url.
            if (entify!!.result.long_tpwd_code.isNullOrBlank()) {
                viewHolder.etTurnLink?.setText(entify.result.url)
            } else {
                viewHolder.etTurnLink?.setText(entify.result.long_tpwd_code)
            }
        } else {
            viewHolder.llSuccess?.visibility = View.GONE
            viewHolder.tvFailureAgain?.visibility = View.VISIBLE
            viewHolder.ivTurnChainResult?.setImageResource(R.mipmap.icon_turn_title_failer)
            viewHolder.tvTurnChainResult?.text = "转链接失败，请重试"
            viewHolder.tvTurnChainResult?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_888888))
            viewHolder.etTurnLink?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_cc1102))
            viewHolder.etTurnLink?.setText(link)
        }
    }
}
