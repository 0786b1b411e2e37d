/*
 * Click handler for a FreeOrderEntity. It reads entity.result.invite_code on each click rather
 * than when the listener is built.
 */
package app.ui.listener

import android.view.View
import app.util.ClipboardUtils
import com.rendalio.misu.entity.FreeOrderEntity
import com.blankj.utilcode.util.ToastUtils

/**
 * Copies result.invite_code to the clipboard, then confirms through ToastUtils.showLong.
 */
class CopyInviteCodeClickListener(val entity: FreeOrderEntity) : View.OnClickListener {

    override fun onClick(view: View) {
        ClipboardUtils.copy(entity.result.invite_code)
        // The toast text is fixed and is shown after every copy call.
        ToastUtils.showLong("微信客服号码已经复制到剪贴板")
    }
}
