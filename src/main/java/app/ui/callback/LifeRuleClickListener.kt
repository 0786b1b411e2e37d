/*
 * On click, opens the local life rules page in WebviewActivity, using a fixed address and a fixed
 * title.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.fragment.LifeFragment

class LifeRuleClickListener(val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(
            fragment.context,
            "http://api.lifeapp.example/wap/localLifeRule",
            "本地生活规则"
        )
    }
}
