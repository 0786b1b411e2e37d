/*
 * Binds the custom layout of the city picker on the life screen. It stores the selected-location
 * label on the fragment and fills it with the app's located city or a failure text. It also wires
 * the cancel, reset and relocate buttons to listeners that receive this binder.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.fragment.LifeFragment
import com.bigkoo.pickerview.listener.CustomListener

class LifeViewBinder(val fragment: LifeFragment) : CustomListener {
    override fun customLayout(v: View?) {
        v!!.let {
            val close = it.findViewById<View>(R.id.tvCancel) as TextView
            val reset = it.findViewById<View>(R.id.tvReset) as TextView
            fragment.selcLocationText = it.findViewById<View>(R.id.tvSelcLocation) as TextView
            val retry = it.findViewById<View>(R.id.tvReLocation) as TextView
            // The failure text is shown both when there is no location and when its city is empty.
            if (MisuApplication.location != null&&!TextUtils.isEmpty(MisuApplication.location.city)) {
                fragment.selcLocationText!!.text =
                    MisuApplication.location.city
            } else {
                fragment.selcLocationText!!.text = "定位失败"
            }
            close.setOnClickListener(
                LifeMenuCloseListener(this)
            )
            reset.setOnClickListener(
                LifeMenuResetListener(this)
            )
            retry.setOnClickListener(
                LocationRetryClickListener(this)
            )

        }
    }
}
