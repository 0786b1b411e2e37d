/*
 * Keeps a character counter and a hint layout in step with the text typed on TurnChainActivity.
 * beforeTextChanged stores the sequence, and onTextChanged then reads it, relying on TextWatcher
 * calling them in that order.
 */
package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.TurnChainActivity
import com.blankj.utilcode.util.ToastUtils

class InputCountWatcher(private val activity: TurnChainActivity) : TextWatcher {
    // The edited text, captured before each change
    var temp: CharSequence? = null
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        temp = s
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.findViewById<TextView>(R.id.tvInputNum)?.let {
            // The counter reads as length over 1000, for example 12/1000; any text above 999
            // characters brings up a long toast on each change.
            it.text = String.format("%d/1000", temp!!.length)
        }
        if (temp!!.length > 999) {
            ToastUtils.showLong("您最多能输入1000个字")
        }
        // Non-empty text hides llHint, and empty text shows it again.
        if (temp!!.length > 0) {
            activity.findViewById<LinearLayout>(R.id.llHint).visibility = View.GONE
        } else {
            activity.findViewById<LinearLayout>(R.id.llHint).visibility = View.VISIBLE
        }
    }
}
