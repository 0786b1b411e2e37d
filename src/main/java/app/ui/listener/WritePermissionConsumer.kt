/*
 * Receives a permission request result. When it is false, shows a toast asking for read/write
 * permission and closes the share screen; when it is true, nothing happens.
 */
package app.ui.listener

import com.rendalio.misu.activity.ShareGoodsActivity
import io.reactivex.functions.Consumer

class WritePermissionConsumer(private val ui: ShareGoodsActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if(!t){
            com.blankj.utilcode.util.ToastUtils.showLong("请设置读写权限")
            ui.finish()
        }
    }
}
