/*
 * Click handler that calls initHeaderLeftClick on the callback's activity only when the stored
 * entity's message equals a fixed authorization-filing text.
 */
package app.ui.listener

import android.text.TextUtils
import android.view.View
import com.rendalio.misu.entity.TPWDEntify

class TpwdAuthClick(val item: ShakyTpwdResultCallback, val entity: TPWDEntify?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (TextUtils.equals("未拼多多授权备案", entity!!.message)) {
            item.activity.initHeaderLeftClick()
        }
    }

}
