/*
 * Click handler that opens the takeout activity rules page in the app's web view, using a fixed
 * address and an empty second argument.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.TakeFoodActivity
import com.rendalio.misu.activity.WebviewActivity

class TakeFoodRuleClick: View.OnClickListener{
    val activity: TakeFoodActivity
    constructor(activity: TakeFoodActivity){
        this.activity = activity
    }
    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(activity, "http://api.takeout.example/wap/takeOutActivityRule/", "")
    }
}
