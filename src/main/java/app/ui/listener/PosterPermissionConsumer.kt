package app.ui.listener

import android.os.Message
import com.rendalio.misu.activity.InviteActivity
import f.b.a.b.pb
import g.a.f.g_2

/**
 * Same flow as InvitePermissionConsumer, but sends what = 2. A denied permission or a false
 * initLoadingDialog sends nothing.
 */
class PosterPermissionConsumer(private val holder: PosterStoragePermissionClickListener) : g_2<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            val boo = holder.holder.activity.initLoadingDialog()
            if (boo) {
                val m1 = Message()
                m1.what = 2
                InviteActivity.getMyHandler(holder.holder.activity)!!.sendMessage(m1)
            } else {
                pb.b("网络错误请重试")
            }
        } else {
            pb.b("请设置读写权限")
        }
    }
}
