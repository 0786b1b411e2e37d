package app.ui.listener

import android.view.View
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.activity.InviteCodeActivity
import f.b.a.b.pb

class InviteCodeSubmitClick(val activity: InviteCodeActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Blank input stops here with a prompt. Non-empty text is sent unchanged, without
        // trimming.
        if (activity.isEmpty(activity.findViewById<EditText>(R.id.etInviteCode))){
            pb.b("请输入您的邀请码")
            return
        }
        activity.bindInviteCode(activity.findViewById<EditText>(R.id.etInviteCode).text.toString())
    }
}
