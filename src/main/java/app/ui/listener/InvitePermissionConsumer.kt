/*
 * Handles the storage-permission result for saving the invite picture. If permission is granted
 * and isLoading is true, it posts message what = 1 to the activity's handler; otherwise it shows a
 * toast.
 */
package app.ui.listener

import android.os.Message
import com.rendalio.misu.activity.InviteActivity
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

class InvitePermissionConsumer(private val holder: InviteStoragePermissionClickListener) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            val boo = holder.holder.activity.isLoading
            // If isLoading is false, no message is sent and an error text is shown.
            if (boo) {
                val m1 = Message()
                m1.what = 1
                // myHandler must be set before a granted result arrives, or the !! throws.
                holder.holder.activity.myHandler!!.sendMessage(m1)
            } else {
                ToastUtils.showLong("网络错误请重试")
            }
        } else {
            ToastUtils.showLong("请设置读写权限")
        }
    }
}
