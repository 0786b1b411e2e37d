/*
 * Any click finishes the recommendation activity. It behaves the same as RecommendCloseListener.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.PlatfromRecommodActivity

class RecommendBackListener(private val ui: PlatfromRecommodActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        ui.finish()
    }

}
