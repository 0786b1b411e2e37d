/*
 * Click handler for the friends page that opens a web view on the exclusive tutor address, with
 * the title 专属导师.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.MiFriendsActivity
import com.rendalio.misu.activity.WebviewActivity

/**
 * describe: 米粉页面  专属导师中心
 */
class ExclusiveTutorListener(private val activity: MiFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view is ignored, so every click opens the same page.
        WebviewActivity.startWithUid(
            activity,
            "http://web.example/exclusive-tutor/index",
            "专属导师"
        )
    }
}
