/*
 * Click listener that sends every tap to the fragment's onErrorRetry, whatever view was clicked.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.fragment.BaseFragment

class BackClickListener(private val fragment: BaseFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.onErrorRetry()
    }
}
