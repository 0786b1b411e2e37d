// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_we_chat_team.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_we_chat_team

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.rendalio.misu.R

val Activity.etWechatName: EditText get() = findViewById(R.id.etWechatName)
val Activity.tvSumbit: View get() = findViewById(R.id.tvSumbit)
