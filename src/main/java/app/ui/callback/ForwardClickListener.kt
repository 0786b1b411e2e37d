/*
 * Click listener that sends every tap to the fragment's onNoDataRetry, whatever view was clicked.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.fragment.BaseFragment

class ForwardClickListener(private val fragment: BaseFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.onNoDataRetry()
    }
}
