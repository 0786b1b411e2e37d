package app.ui.listener

import android.view.View
import app.util.ClipboardUtils
import com.rendalio.misu.entity.FreeOrderEntity
import f.b.a.b.pb

/**
 * Copies result.invite_code to the clipboard, then confirms through pb.b.
 */
class CopyInviteCodeClickListener(val entity: FreeOrderEntity) : View.OnClickListener {

    override fun onClick(view: View) {
        ClipboardUtils.copy(entity.result.invite_code)
        pb.b("微信客服号码已经复制到剪贴板")
    }
}
