/*
 * Handles a TPWDEntify request result for ShakyActivity and wires the tvSubmit and tvCopy buttons
 * according to the activity message's activity_page_open_type. On success it shows either
 * result.long_tpwd_code or result.url in tvUrl and binds matching copy and open listeners. Those
 * listeners keep this callback to reach the activity. On a business error it rebinds both buttons
 * and sends the known authorization messages to activity calls. Other messages are toasted.
 */
package app.ui.listener

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShakyActivity
import com.rendalio.misu.entity.TPWDEntify
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

class ShakyTpwdResultCallback(val activity: ShakyActivity, context: Context?) :
    BaseObserver<TPWDEntify>(context) {

    override fun handleBusinessError(t: TPWDEntify?) {
        // A null message or an unlisted open type falls to the else branch.
        when (activity.message?.activity_page_open_type) {
            "tb_browser" -> {
                // In this branch both buttons are rebound before the message check, so they change
                // even when the message matches neither known text.
                activity.findViewById<ImageView>(R.id.tvSubmit).setOnClickListener(ShowLoginOnClick(this))
                activity.findViewById<TextView>(R.id.tvCopy).setOnClickListener(ShowLoginOnClickAlt(this))
                // t must be non-null here. Each of the two known messages routes to its own
                // activity call, and any other message goes to ToastUtils.showLong.
                if (TextUtils.equals("未淘宝授权备案", t!!.message)) {
                    activity.initLoadingDialog()
                } else if (TextUtils.equals("未拼多多授权备案", t.message)) {
                    activity.initHeaderLeftClick()
                } else {
                    ToastUtils.showLong(t.message)
                }
            }
            "pdd_browser" -> {
                // listeners are attached before the result is checked for null
                activity.findViewById<ImageView>(R.id.tvSubmit).setOnClickListener(TpwdAuthClick(this, t))
                activity.findViewById<TextView>(R.id.tvCopy).setOnClickListener(TpwdAuthClickAlt(this, t))
                // Only the one known message calls initHeaderLeftClick(). Every other message goes
                // to ToastUtils.showLong.
                if (TextUtils.equals("未拼多多授权备案", t!!.message)) {
                    activity.initHeaderLeftClick()
                } else {
                    ToastUtils.showLong(t.message)
                }
            }
            else -> {
                // t may be null here. The safe call then passes a null message to ToastUtils.showLong.
                ToastUtils.showLong(t?.message)
                activity.findViewById<ImageView>(R.id.tvSubmit).setOnClickListener(NoOpClickListener2())
                activity.findViewById<TextView>(R.id.tvCopy).setOnClickListener(NoOpClickHandler())
            }
        }
    }

    /**
     * A null result changes nothing, so labels and listeners from earlier calls stay in place.
     */
    override fun onSuccess(tpwdEntity: TPWDEntify?) {
        if (tpwdEntity != null) {
            val longTpwdCode = tpwdEntity.result.long_tpwd_code
            // isNullOrBlank decides the display. A null, empty or whitespace-only code falls back
            // to result.url with TpwdCopyLinkListener. Any other code is shown and bound to
            // TpwdCopyCodeListener.
            if (longTpwdCode.isNullOrBlank()) {
                activity.findViewById<TextView>(R.id.tvUrl).text = tpwdEntity.result.url
                activity.findViewById<TextView>(R.id.tvCopy).setOnClickListener(TpwdCopyLinkListener(tpwdEntity))
            } else {
                activity.findViewById<TextView>(R.id.tvUrl).text = tpwdEntity.result.long_tpwd_code
                activity.findViewById<TextView>(R.id.tvCopy).setOnClickListener(TpwdCopyCodeListener(tpwdEntity))
            }
            val when_ = activity.message?.activity_page_open_type
            // Only the four listed types rebind tvSubmit. Any other type, or a null message,
            // leaves its previous listener, while tvCopy was already rebound above whatever the
            // type.
            when (when_) {
                "jd_browser" -> activity.findViewById<ImageView>(R.id.tvSubmit).setOnClickListener(CopyUrlClickListener(this, tpwdEntity))
                "vip_browser" -> activity.findViewById<ImageView>(R.id.tvSubmit).setOnClickListener(VipUrlClickListener(this, tpwdEntity))
                "pdd_browser" -> activity.findViewById<ImageView>(R.id.tvSubmit).setOnClickListener(PddCopyClickListener(this, tpwdEntity))
                "tb_browser" -> activity.findViewById<ImageView>(R.id.tvSubmit).setOnClickListener(TpwdOpenWebListener(this, tpwdEntity))
            }
        }
    }
}
