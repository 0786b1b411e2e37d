/*
 * Closes NewComerGoodActivity by calling finish on it when the attached view is clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.NewComerGoodActivity

class NewComerCloseClickListener(private val activity: NewComerGoodActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
