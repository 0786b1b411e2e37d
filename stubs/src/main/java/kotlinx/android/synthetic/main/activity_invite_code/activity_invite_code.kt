// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_invite_code.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_invite_code

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.rendalio.misu.R

val Activity.tvInvidteCodeTip: TextView get() = findViewById(R.id.tvInvidteCodeTip)
val Activity.tvBtnBindInviteCode: View get() = findViewById(R.id.tvBtnBindInviteCode)
