/*
 * Any click finishes the recommendation activity. It behaves the same as RecommendBackListener.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.PlatfromRecommodActivity

class RecommendCloseListener(private val ui: PlatfromRecommodActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ui.finish()
    }


}
