package app.dialog

import com.rendalio.misu.activity.WebviewActivity
import f.b.a.b.a_2
import f.q.b.e.c_2

/**
 * A shared object with no dialog reference, so it takes its context from a_2.f().
 */
object WebviewOpenListener : c_2 {
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(a_2.f())
    }
}
