package app.ui.listener

import com.rendalio.misu.activity.ShareGoodsActivity
import g.a.f.g_2

class WritePermissionConsumer(private val ui: ShareGoodsActivity) : g_2<Boolean> {
    override fun accept(t: Boolean) {
        // Without permission the screen closes; granted does nothing.
        if(!t){
            f.b.a.b.pb.b("请设置读写权限")
            ui.finish()
        }
    }
}
