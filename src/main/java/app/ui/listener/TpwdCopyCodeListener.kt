/*
 * Click handler that copies long_tpwd_code from entify.result to the clipboard and confirms with a
 * long toast.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.entity.TPWDEntify
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

// 复制淘口令
class TpwdCopyCodeListener(private val entify: TPWDEntify) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClipboardUtils.copyText(entify.result.long_tpwd_code)
        ToastUtils.showLong("口令已经复制到剪贴板")
    }
}
