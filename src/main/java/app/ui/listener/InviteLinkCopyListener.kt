package app.ui.listener

import android.view.View
import com.rendalio.misu.entity.InviteEntity
import app.util.AnalyticsTracker
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

class InviteLinkCopyListener(private val entity: InviteEntity) : View.OnClickListener {
    /**
     * Records the copy event, puts invite_url on the clipboard, then passes a confirmation text to
     * ToastUtils.showLong.
     */
    override fun onClick(v: View?) {
        AnalyticsTracker.trackInvitationCopLink()
        ClipboardUtils.copyText(entity.result.invite_url)
        ToastUtils.showLong("邀请链接已经复制到剪贴板")
    }
}
