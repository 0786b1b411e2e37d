/*
 * Click handler that closes the FreeOrderActivity it holds by calling finish, and ignores the
 * clicked view.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FreeOrderActivity

/** 点击关闭页面。 */
class FreeOrderBackListener(private val activity: FreeOrderActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
