package app.ui.listener

import android.view.View
import com.rendalio.misu.entity.InviteEntity
import app.util.AnalyticsTracker
import app.util.ClipboardUtils
import f.b.a.b.pb

class InviteLinkCopyListener(private val entity: InviteEntity) : View.OnClickListener {
    /**
     * Records the copy event, puts invite_url on the clipboard, then passes a confirmation text to
     * pb.b.
     */
    override fun onClick(v: View?) {
        AnalyticsTracker.trackInvitationCopLink()
        ClipboardUtils.copyText(entity.result.invite_url)
        pb.b("邀请链接已经复制到剪贴板")
    }
}
