/*
 * Click handler that copies entify.result.url to the clipboard and confirms with a long toast.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.entity.TPWDEntify
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

// 复制链接
class TpwdCopyLinkListener(private val entify: TPWDEntify) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClipboardUtils.copyText(entify.result.url)
        ToastUtils.showLong("链接已经复制到剪贴板")
    }
}
