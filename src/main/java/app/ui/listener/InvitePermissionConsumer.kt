package app.ui.listener

import android.os.Message
import com.rendalio.misu.activity.InviteActivity
import f.b.a.b.pb
import g.a.f.g_2

/**
 * Sending what = 1 separates this path from the poster path, which sends 2.
 */
class InvitePermissionConsumer(private val holder: InviteStoragePermissionClickListener) : g_2<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            val boo = holder.holder.activity.initLoadingDialog()
            // If initLoadingDialog returns false, no message is sent and an error text is shown.
            if (boo) {
                val m1 = Message()
                m1.what = 1
                InviteActivity.getMyHandler(holder.holder.activity)!!.sendMessage(m1)
            } else {
                pb.b("网络错误请重试")
            }
        } else {
            pb.b("请设置读写权限")
        }
    }
}
