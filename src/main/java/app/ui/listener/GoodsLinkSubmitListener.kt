/*
 * Reads the goods-link input and passes it to TurnChainActivity for conversion.
 */
package app.ui.listener

import android.view.View
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.activity.TurnChainActivity

class GoodsLinkSubmitListener(private val activity: TurnChainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = activity.findViewById<EditText>(R.id.etGoodsLink)?.text.toString()
        // Leading and trailing whitespace is trimmed, so a pasted link with stray spaces or
        // newlines reaches ChangeLink unpadded.
        activity.ChangeLink(link.trim())
    }
}
