/*
 * Opens LifeSearchActivity with the trimmed location label. The fragment, its context and
 * tvLocation must all be non-null.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.LifeSearchActivity
import com.rendalio.misu.fragment.LifeFragment

class LifeSearchClickListener(val fragment: LifeFragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        LifeSearchActivity.startActivity(
            fragment!!.context!!, fragment.tvLocation!!.text.toString().trim()
        )
    }
}
