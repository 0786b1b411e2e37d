/*
 * Submit handler for the invite code field, passing the entered code to the activity for binding.
 */
package app.ui.listener

import android.view.View
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.activity.InviteCodeActivity
import com.blankj.utilcode.util.ToastUtils

class InviteCodeSubmitClick(val activity: InviteCodeActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty field shows a prompt toast and returns without a request; otherwise the raw
        // text goes to bindInviteCode.
        if (with(activity) { findViewById<EditText>(R.id.etInviteCode).isEmpty() }){
            ToastUtils.showLong("请输入您的邀请码")
            return
        }
        activity.bindInviteCode(activity.findViewById<EditText>(R.id.etInviteCode).text.toString())
    }
}
