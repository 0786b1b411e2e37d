/*
 * Updates the description counter and the submit button background in LeavingQuestionFragment as
 * the user types.
 */
package app.ui.callback

import android.text.Editable
import android.text.TextWatcher

import com.rendalio.misu.R
import com.rendalio.misu.fragment.LeavingQuestionFragment

import com.blankj.utilcode.util.ToastUtils

class LeavingQuestionTextWatcher(private val fragment: LeavingQuestionFragment) : TextWatcher {
    var text: CharSequence? = null
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Stores the sequence that onTextChanged reads; onTextChanged dereferences text with !!,
        // so it relies on this method running first.
        text = s
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.tvDescribleTips?.text = String.format("%d/200", text!!.length)
        if (text!!.length > 199) {
            ToastUtils.showLong("您最多能输入200个字")
        }
        // At 5 characters or more the submit button takes one background drawable, and below 5 it
        // takes the other.
        if (text!!.length >= 5) {
            fragment.tvSumbit?.setBackgroundResource(R.drawable.card_ff794c_f94f50_25dp)
        } else {
            fragment.tvSumbit?.setBackgroundResource(R.drawable.card_d8d5d5_25dp)
        }
    }

    override fun afterTextChanged(s: Editable) {}

}
