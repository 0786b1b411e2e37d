/*
 * Click handler that closes the LifeSearchActivity it holds by calling finish, and ignores the
 * clicked view.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.LifeSearchActivity

/** 点击关闭页面。 */
class LifeSearchFinishListener(private val activity: LifeSearchActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
