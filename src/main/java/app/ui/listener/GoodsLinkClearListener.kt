/*
 * Empties the goods-link input on TurnChainActivity when clicked, so the user can paste a new
 * link.
 */
package app.ui.listener

import android.view.View
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.activity.TurnChainActivity

class GoodsLinkClearListener(private val activity: TurnChainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<EditText>(R.id.etGoodsLink).text.clear()
    }
}
