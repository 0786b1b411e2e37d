package app.ui.listener

import android.os.Message
import com.rendalio.misu.activity.InviteActivity
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

/**
 * Same flow as InvitePermissionConsumer, but sends what = 2. A denied permission or a false
 * isLoading sends nothing.
 */
class PosterPermissionConsumer(private val holder: PosterStoragePermissionClickListener) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            val boo = holder.holder.activity.isLoading
            if (boo) {
                val m1 = Message()
                m1.what = 2
                holder.holder.activity.myHandler!!.sendMessage(m1)
            } else {
                ToastUtils.showLong("网络错误请重试")
            }
        } else {
            ToastUtils.showLong("请设置读写权限")
        }
    }
}
