package app.ui.callback

import android.view.View

import com.rendalio.misu.fragment.LeavingQuestionFragment

class HideLayoutClickListener(private val fragment: LeavingQuestionFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // No-op when rlTips is null.
        fragment.rlTips?.visibility = View.GONE
    }

}
