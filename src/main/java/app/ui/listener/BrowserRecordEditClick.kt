/*
 * Toggles the record screen between normal and delete mode on click and updates the delete button
 * to match. It then asks footRecordFragment to redraw for the new mode.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity

class BrowserRecordEditClick(private val activity: BrowserRecordActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag is flipped first, so the check below reads the new mode.
        activity.setDelete(!activity.isDelete())
        
        if (activity.isDelete()) {
            activity.findViewById<TextView>(R.id.tvBtnDelete).text = "取消"
            activity.findViewById<TextView>(R.id.tvBtnDelete).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            activity.resetDeleteButton()
        }
        
        activity.footRecordFragment.refreshEditMode()
    }
}
