/*
 * Switches the submit button between its active style and its disabled style as the name field
 * changes.
 */
package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.WeChatTeamActivity

class WeChatNameWatcher(private val activity: WeChatTeamActivity) : TextWatcher {

    /**
     * Holds the CharSequence given to beforeTextChanged. TextWatcher always calls that method
     * before onTextChanged, so the value is set before the !! below reads it.
     */
    var text: CharSequence? = null

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        this.text = s
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The check uses the stored text, not onTextChanged's own s argument. Non-empty text gets
        // the orange gradient background and white text; empty text gets the grey background and
        // grey text.
        if (text!!.isNotEmpty()) {
            activity.findViewById<TextView?>(R.id.tvSumbit)
                ?.setBackgroundResource(R.drawable.card_fe4637_fe6f41_20dp)
            activity.findViewById<TextView>(R.id.tvSumbit)
                .setTextColor(activity.resources.getColor(R.color.white))
        } else {
            activity.findViewById<TextView?>(R.id.tvSumbit)
                ?.setBackgroundResource(R.drawable.card_f2f2f2_20dp)
            activity.findViewById<TextView>(R.id.tvSumbit)
                .setTextColor(activity.resources.getColor(R.color.color_c3c3c3))
        }
    }
}
